#!/usr/bin/env python3
"""Writes OUT/values/public.xml: every resource that src/main/res or an AAR's res (AARS/*/res) defines and that
one of the first commit's R$<type>.java lists keeps that file's number. Pins written by hand in
src/main/res/values/public.xml stay. Usage: pin.py OUT AARS"""
import glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java, res, out, aars = root + '/src/main/java', root + '/src/main/res', sys.argv[1], sys.argv[2]

numbers = {}
for f in glob.glob(java + '/**/R$*.java', recursive=True):
    kind = f.split('R$')[1][:-len('.java')]
    if kind == 'anim':
        continue  # 0x7f01 is the attr type's in aapt, which requires attr to come first
    for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', open(f, encoding='utf-8').read()):
        numbers[(kind, m.group(1))] = int(m.group(2), 0)

tags = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}
defined = set()
for f in glob.glob(res + '/values*/*.xml') + glob.glob(aars + '/*/res/values*/*.xml'):
    for m in re.finditer(r'<(string-array|integer-array|declare-styleable|[a-z]+)\b([^>]*?)\bname="([^"]+)"',
                         open(f, encoding='utf-8').read()):
        tag, attrs, name = m.groups()
        kind = tags.get(tag, tag)
        if tag == 'item':
            t = re.search(r'type="(\w+)"', attrs)
            kind = t.group(1) if t else None
        if tag == 'public':
            continue
        if kind:
            defined.add((kind, name.replace('.', '_')))
for f in glob.glob(res + '/*/*') + glob.glob(aars + '/*/res/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    if folder != 'values':
        defined.add((folder, os.path.basename(f).split('.')[0]))
    if f.endswith('.xml'):
        for m in re.finditer(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
            defined.add(('id', m.group(1)))

hand = set()
if os.path.exists(res + '/values/public.xml'):
    for m in re.finditer(r'<public type="(\w+)" name="(\w+)"', open(res + '/values/public.xml').read()):
        hand.add((m.group(1), m.group(2)))

os.makedirs(out + '/values', exist_ok=True)
with open(out + '/values/public.xml', 'w', encoding='utf-8') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(defined & set(numbers) - hand):
        w.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, numbers[(kind, name)]))
    w.write('</resources>\n')
# aapt checks public ids before it reads the @+id of layouts: each pinned id is declared here too.
with open(out + '/values/ids.xml', 'w', encoding='utf-8') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(defined & set(numbers) - hand):
        if kind == 'id':
            w.write('    <item type="id" name="%s" />\n' % name)
    w.write('</resources>\n')
