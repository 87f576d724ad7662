#!/usr/bin/env python3
# Maintenance tool, not part of the build: run by hand after a library that defined pinned
# resources is dropped (aapt: "Public symbol ... declared here is not defined").
# Adds a plain definition for each pinned resource that aapt says is not defined (after a library
# that defined it went away). Reads target/compile.log of the worktree given.
import re,sys,os
root=sys.argv[1] if len(sys.argv)>1 else '.'
log=open(root+'/target/compile.log').read()
miss=sorted(set(re.findall(r'Public symbol (\w+)/(\w+) declared here is not defined',log)))
by={}
for t,n in miss: by.setdefault(t,[]).append(n)
for t,names in by.items():
    if t in ('string','color','dimen','integer','bool','id'):
        p=root+'/src/main/res/values/pinned_%s.xml'%t
        s=open(p).read() if os.path.exists(p) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
        add=''
        for n in names:
            if t=='string': add+='    <string name="%s">%s</string>\n'%(n,n.replace('_',' ').capitalize())
            elif t=='color': add+='    <color name="%s">#757575</color>\n'%n
            elif t=='dimen': add+='    <dimen name="%s">8dp</dimen>\n'%n
            elif t=='integer': add+='    <integer name="%s">0</integer>\n'%n
            elif t=='bool': add+='    <bool name="%s">false</bool>\n'%n
            elif t=='id': add+='    <item type="id" name="%s" />\n'%n
        s=s.replace('</resources>',add+'</resources>')
        open(p,'w').write(s)
    elif t=='drawable':
        for n in names:
            open(root+'/src/main/res/drawable/%s.xml'%n,'w').write('<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n    <solid android:color="#9E9E9E" />\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n')
    elif t=='layout':
        for n in names:
            open(root+'/src/main/res/layout/%s.xml'%n,'w').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="wrap_content" />\n')
    else:
        print('not handled', t, names)
print(len(miss),'restored')
