#!/usr/bin/env python3
"""Flatten an Android (AAR) dependency graph the way Gradle would (highest version wins),
using Maven only to download POMs.  Prints <dependency> elements with the right <type>
and with all transitive dependencies excluded, ready to paste into pom.xml.

usage: aardeps.py [-Pgroup=version ...] [--pom pom.xml] g:a:v [g:a:v ...] > deps.xml
  -Pgroup=version  pins every module of a group (use it when the newest version is not served)
  --pom FILE       rewrites the lines between "BEGIN generated" and "END generated" in FILE instead of printing
Groups matched by WALK are walked here; other (plain jar) dependencies are emitted without
exclusions so that Maven resolves them normally."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
WALK = re.compile(r'^(androidx\.|com\.google\.android\.|com\.google\.firebase|com\.google\.dagger$|com\.microsoft\.identity|com\.auth0\.android|com\.okta|net\.openid|com\.yubico|me\.relex|com\.airbnb|com\.github\.chuckerteam|me\.zhanghai|pub\.devrel|se\.emilsjolander|com\.google\.maps\.android|com\.google\.accompanist|com\.squareup\.picasso|com\.google\.androidbrowserhelper|com\.microsoft\.device|dev\.chrisbanes|org\.jetbrains\.kotlinx$|io\.reactivex\.rxjava2$)')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)', p.lower())
            out.append((0 if m else 1, int(m.group(2) or 0) if m else 0, p))
    return out + [(1, 0, '')]  # release > prerelease of same numbers

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in need)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
        f'<artifactId>t</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-U', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode: sys.stderr.write(r.stdout[-3000:])

def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    txt = lambda e, n: (e.findtext(NS + n) or '').strip()
    pkg = txt(t, 'packaging') or 'jar'
    # androidx POMs list the other members of their group in <dependencyManagement>: these are
    # Gradle "constraints" (the group moves together), applied to modules already in the graph
    cons = [(txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version').strip('[]'))
            for d in t.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency')]
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        if txt(d, 'scope') in ('test', 'provided', 'system') or txt(d, 'optional') == 'true': continue
        dv = txt(d, 'version').strip('[]')
        if ',' in dv: dv = dv.split(',')[0] or dv.split(',')[1]
        deps.append((txt(d, 'groupId'), txt(d, 'artifactId'), dv))
    return pkg, deps, cons

def main(args):
    pom = None
    if '--pom' in args:
        i = args.index('--pom'); pom = args[i + 1]; del args[i:i + 2]
    pins = dict(a[2:].split('=') for a in args if a.startswith('-P'))  # -Pgroup=version pins a whole group
    tops = [a for a in args if not a.startswith('-P')]
    out = []
    print = lambda line: out.append(line)
    best, info, cons = {}, {}, {}
    todo = [tuple(c.split(':')) for c in tops]
    for g, a, v in todo: best[(g, a)] = v
    while True:
        for ga, cv in cons.items():
            if ga in best and vkey(cv) > vkey(best[ga]): best[ga] = cv
        for ga in best:
            if ga[0] in pins: best[ga] = pins[ga[0]]
        wave = [(g, a, v) for (g, a), v in best.items() if WALK.match(g) and (g, a, v) not in info]
        if not wave: break
        fetch(wave)
        for g, a, v in wave:
            if not os.path.exists(pom_path(g, a, v)):
                sys.stderr.write(f'MISSING {g}:{a}:{v}\n'); info[(g, a, v)] = ('missing', []); continue
            pkg, deps, cs = parse(g, a, v)
            info[(g, a, v)] = (pkg, deps)
            for cg, ca, cv in cs:
                if cv and '$' not in cv and ((cg, ca) not in cons or vkey(cv) > vkey(cons[(cg, ca)])): cons[(cg, ca)] = cv
            for dg, da, dv in deps:
                if not dv or '$' in dv: continue
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur): best[(dg, da)] = dv
    for (g, a), v in sorted(best.items()):
        if WALK.match(g):
            pkg, deps = info[(g, a, v)]
            if pkg == 'missing': print(f'    <!-- MISSING (not served): {g}:{a}:{v} -->'); continue
            if pkg == 'pom' or any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps):
                print(f'    <!-- {g}:{a}:{v} is a multiplatform root: its -android/-jvm artifact is listed instead -->'); continue
            typ = 'aar' if pkg == 'aar' else 'jar'
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  + (f'<type>{typ}</type>' if typ != 'jar' else '') +
                  '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        elif g == 'org.jetbrains.kotlin':
            print(f'    <!-- {g}:{a} (wanted {v}) comes from the fixed part of the POM at ${{kotlin.version}} -->')
        else:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')

    if pom:
        lines = open(pom).read().split('\n')
        b = next(i for i, l in enumerate(lines) if 'BEGIN generated' in l)
        e = next(i for i, l in enumerate(lines) if 'END generated' in l)
        open(pom, 'w').write('\n'.join(lines[:b + 1] + out + lines[e:]))
    else:
        sys.stdout.write('\n'.join(out) + '\n')

if __name__ == '__main__': main(sys.argv[1:])
