#!/usr/bin/env python3
# git merge driver for build/left-out.txt: the list only shrinks, so a merge keeps the lines that
# both sides still hold (comments and order from ours). Set up with:
#   git config merge.leftout.driver "python3 build/merge-left-out.py %O %A %B"
import sys
base, ours, theirs = sys.argv[1:4]
theirs_lines = set(open(theirs).read().splitlines())
base_lines = set(open(base).read().splitlines())
out = [l for l in open(ours).read().splitlines()
       if l in theirs_lines or (l not in base_lines)]
open(ours, 'w').write('\n'.join(out) + '\n')
