#!/usr/bin/env python3
# git merge driver for build/left-out.txt: a line that either side took off stays off; a line that
# either side added (a renamed entry) is kept (comments and order from ours, theirs' new lines after).
# Set up with:
#   git config merge.leftout.driver "python3 build/merge-left-out.py %O %A %B"
import sys
base, ours, theirs = sys.argv[1:4]
theirs_list = open(theirs).read().splitlines()
theirs_lines = set(theirs_list)
base_lines = set(open(base).read().splitlines())
ours_list = open(ours).read().splitlines()
out = [l for l in ours_list if l in theirs_lines or (l not in base_lines)]
out += [l for l in theirs_list if l not in base_lines and l not in set(ours_list)]
open(ours, 'w').write('\n'.join(out) + '\n')
