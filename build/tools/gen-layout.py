#!/usr/bin/env python3
"""Writes a plain layout from the lookups its users make.
usage: gen_layout.py RES_DIR LAYOUT_NAME SOURCE_FILE... [--root=TYPE]
Finds findViewById<T>(X.id) / (T) findViewById(X.id) / val v: T = findViewById(X.id) /
ViewBindings.findChildViewById lookups and binding fields in the given sources, resolves T through
the file's imports, and writes RES_DIR/layout/LAYOUT_NAME.xml: a root container with one child a
looked-up id, of the looked-up type. Existing files are not overwritten."""
import re, sys, os
args = [a for a in sys.argv[1:] if not a.startswith('--')]
opts = dict(a[2:].split('=', 1) for a in sys.argv[1:] if a.startswith('--'))
res, name, srcs = args[0], args[1], args[2:]
out = os.path.join(res, 'layout', name + '.xml')
if os.path.exists(out):
    print('exists', out); sys.exit(0)
PLATFORM = {'View': 'View', 'TextView': 'TextView', 'ImageView': 'ImageView', 'Button': 'Button',
            'EditText': 'EditText', 'LinearLayout': 'LinearLayout', 'FrameLayout': 'FrameLayout',
            'RelativeLayout': 'RelativeLayout', 'ProgressBar': 'ProgressBar', 'ScrollView': 'ScrollView',
            'ImageButton': 'ImageButton', 'CheckBox': 'CheckBox', 'RadioButton': 'RadioButton',
            'RadioGroup': 'RadioGroup', 'Switch': 'Switch', 'WebView': 'WebView', 'Space': 'Space',
            'ViewGroup': 'FrameLayout', 'HorizontalScrollView': 'HorizontalScrollView', 'RatingBar': 'RatingBar',
            'SeekBar': 'SeekBar', 'Spinner': 'Spinner', 'ViewStub': 'View', 'VideoView': 'VideoView',
            'ListView': 'ListView', 'GridView': 'GridView', 'TableLayout': 'TableLayout', 'Toolbar': 'Toolbar',
            'NestedScrollView': 'androidx.core.widget.NestedScrollView'}
found = {}
root = opts.get('root')
for src in srcs:
    text = open(src, encoding='utf-8', errors='replace').read()
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import\s+([\w.]+)', text, re.M))
    pkg = (re.search(r'^package\s+([\w.]+)', text, re.M) or [None, ''])[1]
    def fqn(t):
        t = t.strip().rstrip('?!').split('<')[0]
        if '.' in t: return t
        if t in ('ViewGroup', 'android.view.ViewGroup'): return 'FrameLayout'
        if t in imports: return imports[t]
        if t in PLATFORM: return PLATFORM[t]
        if os.path.exists(os.path.join(os.path.dirname(src), t + '.kt')) or os.path.exists(os.path.join(os.path.dirname(src), t + '.java')):
            return pkg + '.' + t
        return 'View'
    pats = [r'findViewById<([\w.]+)\??>\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)',
            r'\(\s*([\w.]+)\s*\)\s*[\w.]*findViewById\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)',
            r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.]*findViewById\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)',
            r'([\w.]+)\s+\w+\s*=\s*[\w.]*findViewById\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)',
            r'findViewById\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)\s*as\??\s*([\w.]+)']
    for i, p in enumerate(pats):
        for m in re.finditer(p, text):
            t, i_d = (m.group(2), m.group(1)) if i == 4 else (m.group(1), m.group(2))
            if i_d in ('id',): continue
            found.setdefault(i_d, fqn(t))
    # view binding: id = R.id.x; T name = ViewBindings.findChildViewById(rootView, id);
    for m in re.finditer(r'id\s*=\s*[\w.]*?(\w+);\s*\n\s*([\w.]+)\s+\w+\s*=\s*(?:\([\w.]+\)\s*)?ViewBindings\.findChildViewById', text):
        found.setdefault(m.group(1), fqn(m.group(2)))
    m = re.search(r'(?:private|public) final ([\w.]+) rootView;', text)
    if m and not root: root = fqn(m.group(1))
    for i_d in re.findall(r'findViewById\(\s*[\w.]*?\.?(?:id\.)?(\w+)\s*\)', text):
        if i_d != 'id': found.setdefault(i_d, 'View')
root = root or 'LinearLayout'
if root == 'View': root = 'FrameLayout'
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % root,
         '    android:layout_width="match_parent"', '    android:layout_height="wrap_content"']
if root.endswith('LinearLayout'): lines.append('    android:orientation="vertical"')
lines[-1] += '>'
for i_d, t in sorted(found.items()):
    lines.append('    <%s android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content" />' % (t, i_d))
lines.append('</%s>' % root)
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'w').write('\n'.join(lines) + '\n')
print('wrote', out, len(found), 'views')
