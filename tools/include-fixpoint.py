#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together: compiles them all with tools/kc.sh, drops
the files with errors and those that import a class of a dropped file (or name it from its package),
and repeats until kotlinc and javac pass. Writes the survivors to build-include.txt.
usage: tools/include-fixpoint.py [WORKDIR]"""
import os, re, shutil, subprocess, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
work = sys.argv[1] if len(sys.argv) > 1 else '/tmp/fixpoint'
src = os.path.join(base, 'src/main/java')
files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.kt', '.java')))
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
decl_re = re.compile(r'^(?:public |internal |private |abstract |final |open |data |sealed |enum |annotation |inline |value |fun )*(?:class|interface|object|enum class|typealias)\s+(\w+)', re.M)
info = {}
for f in files:
    t = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
    m = pkg_re.search(t); p = m.group(1) if m else ''
    # a name that only a comment mentions is no dependency
    info[f] = (p, set(decl_re.findall(t)), re.sub(r'/\*.*?\*/|//[^\n]*', '', t, flags=re.S))
def dependents(dropped, alive):
    names = {}
    for f in dropped:
        p, ds, _ = info[f]
        for d in ds: names.setdefault(d, set()).add(p)
    # a name declared in a surviving file of the same package is not lost
    for f in alive:
        p, ds, _ = info[f]
        for d in ds:
            if d in names: names[d].discard(p)
    out = set()
    for f in alive:
        p, _, t = info[f]
        for n, ps in names.items():
            if not ps or n not in t: continue
            if any(re.search(r'import %s\.%s\b' % (re.escape(q), n), t) for q in ps) or (p in ps and re.search(r'\b%s\b' % n, t)):
                out.add(f); break
    return out
# a decompiled copy of a library's R class: aapt writes that R, so the copy is not built
libr = set()
for f in files:
    if f.endswith('/R.java') and f != 'com/emburse/allianz/travel/R.java':
        libr.add(f)
# decompiled copies of the factories that Dagger (kapt) writes for the modules: kapt's copy is built
libr |= {f for f in files if re.search(r'(Module_\w+Factory|_Factory)\.java$', f)}
# decompiled DAO impls of the databases whose _Impl room-compiler writes (kapt): its DAO impls are built
libr |= {'app/storage/dao/' + n for n in ('EmburseAnalyticsDao.java', 'MenuLinksDaoImpl.java',
         'SyneTorDao.java', 'PromotionDaoImpl.java', 'PublicTransportDaoImpl.java', 'ZenroVioDaoImpl.java')}
# decompiled leftovers of the generated Dagger component: kapt writes the component from AppComponent2
libr |= {'app/di/' + n for n in ('FragmentComponent.java', 'LoginViewModelSubcomponent.java', 'UiInjector.java',
         'ScopedFactory.java', 'SubcomponentFactory.java', 'ActivityHolder.java', 'DependencyHolder.java')}
alive = set(files) - libr
# FP_START=FILE: start from the files it lists (one a line) instead of all, to save rounds
if os.environ.get('FP_START'):
    alive &= {l.strip() for l in open(os.environ['FP_START']) if l.strip()}
err_re = re.compile(r'^(?:src/main/java/|%s/)?(?:.*?/sel/)([^:]+\.(?:kt|java)):\d+' % re.escape(base), re.M)
it = 0
while True:
    it += 1
    sel = os.path.join(work, 'sel'); shutil.rmtree(sel, ignore_errors=True)
    for f in alive:
        d = os.path.join(sel, os.path.dirname(f)); os.makedirs(d, exist_ok=True)
        shutil.copy(os.path.join(src, f), os.path.join(sel, f))
    r = subprocess.run([os.path.join(base, 'tools/kc.sh'), os.path.join(work, 'out'), sel, os.path.join(base, 'stubs')], capture_output=True, text=True, env=dict(os.environ, KC_JAVA='clean'))
    log = open(os.path.join(work, 'out/kotlin.log')).read()
    jl = os.path.join(work, 'out/javac.log')
    jlog = open(jl).read() if os.path.exists(jl) else ''
    for l in (os.path.join(work, 'out/kotlin.log'), jl):
        if os.path.exists(l): shutil.copy(l, os.path.join(work, '%s-%d.log' % (os.path.basename(l)[:-4], it)))
    bad = set()
    # while kotlinc fails it writes no classes, so javac's errors then say nothing of the Java files
    kerr = any((': error:' in l or l.startswith('error:')) for l in log.splitlines())
    lines = (log + ('' if kerr else '\n' + jlog)).splitlines()
    for i, line in enumerate(lines):
        if ': error:' not in line and not line.startswith('error:'): continue
        # the component class that kapt writes (this check runs no kapt)
        if 'DaggerAppComponent2' in ' '.join(lines[i:i + 4]): continue
        m = re.search(r'/sel/([^:]+\.(?:kt|java)):', line)
        if m: bad.add(m.group(1))
    bad &= alive
    print('round %d: %d files, %d with errors (%s)' % (it, len(alive), len(bad), r.stdout.strip().replace('\n', '; ')), flush=True)
    if not bad:
        if 'error' in log.lower() and 'errors' not in r.stdout: print(log[-2000:])
        break
    alive -= bad
    while True:
        dep = dependents(bad, alive)
        if not dep: break
        alive -= dep; bad = dep
with open(os.path.join(base, 'build-include.txt'), 'w') as o:
    o.write('# Files of src/main/java that the build compiles: one Ant pattern a line (** = any folders).\n')
    o.write('# Written by tools/include-fixpoint.py; the files left out are listed in README.\n')
    for f in sorted(alive): o.write(f + '\n')
print('kept %d of %d' % (len(alive), len(files)))
