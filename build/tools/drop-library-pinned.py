#!/usr/bin/env python3
# Maintenance tool, not part of the build: run by hand after a library that defines resources
# which res/values/pinned_*.xml also defines is added (aapt: "Resource entry X is already defined").
# Drops from src/main/res/values/pinned_*.xml each resource that a library AAR (target/aar/*/res) defines.
import glob,re,os,sys
root=sys.argv[1] if len(sys.argv)>1 else '.'
lib=set()
for d in glob.glob(root+'/target/aar/*/res/*'):
    t=os.path.basename(d).split('-')[0]
    if t=='values':
        for f in glob.glob(d+'/*.xml'):
            s=open(f,encoding='utf-8',errors='replace').read()
            for m in re.finditer(r'<(\w[\w-]*)\s+[^>]*?name="([^"]+)"',s):
                tag,n=m.groups()
                typ={'item':None,'declare-styleable':'styleable','string-array':'array','integer-array':'array'}.get(tag,tag)
                if tag=='item':
                    mm=re.search(r'type="(\w+)"',m.group(0)); typ=mm.group(1) if mm else None
                if typ: lib.add((typ,n.replace('.','_')))
    else:
        for f in os.listdir(d): lib.add((t,f.split('.')[0]))
n=0
for f in glob.glob(root+'/src/main/res/values/pinned_*.xml'):
    s=open(f).read()
    def keep(m):
        global n
        tag,name=m.group(1),m.group(2)
        typ=tag
        if tag=='item':
            mm=re.search(r'type="(\w+)"',m.group(0)); typ=mm.group(1) if mm else tag
        if typ in('string-array','integer-array'): typ='array'
        if (typ,name.replace('.','_')) in lib:
            n+=1; return ''
        return m.group(0)
    s2=re.sub(r'[ \t]*<(\w[\w-]*)\s+[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</\1>)[ \t]*\n',keep,s,flags=re.S)
    open(f,'w').write(s2)
# file resources in res/<type>/ that a library also has
for d in glob.glob(root+'/src/main/res/*'):
    t=os.path.basename(d).split('-')[0]
    if t=='values': continue
    for f in os.listdir(d):
        if (t,f.split('.')[0]) in lib and os.path.basename(d)==t:
            os.remove(os.path.join(d,f)); n+=1
print('dropped',n)
