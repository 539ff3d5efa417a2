#!/usr/bin/env python3
"""Finds the source files that compile now and writes the others into pom.xml's compiler excludes.

Run from the project's root after `mvn generate-sources` (which unpacks the AARs and writes R):
  python3 tools/subset.py [--dry] [--show PATH_PREFIX ...]
--dry leaves pom.xml as it is; --show prints the first round's errors of the files under those prefixes.
It compiles src/main/java and stubs/ with javac, drops every file that has an error, and repeats
until the rest compiles. The files dropped go between the SOURCE-EXCLUDES markers of pom.xml.
Files that pom.xml marks as copies (KEEP-OUT block) stay out whatever happens.
"""
import fnmatch, os, re, subprocess, sys, tempfile

ROOTS = ['src/main/java', 'stubs/java']
pom = open('pom.xml').read()
keep_out = set(re.findall(r'<exclude>([^<]+)</exclude>', pom.split('<!-- KEEP-OUT')[1].split('-->', 1)[1].split('<!-- SOURCE-EXCLUDES')[0])) if '<!-- KEEP-OUT' in pom else set()
cp_file = 'target/subset-classpath.txt'
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file,
                '-Dmdep.includeScope=compile'], check=True)
jars = [os.path.join(d, n) for d, _, ns in os.walk('target/aar/exploded') for n in ns if n.endswith('.jar')]
cp = os.pathsep.join([open(cp_file).read().strip()] + jars)
show = sys.argv[sys.argv.index('--show') + 1:] if '--show' in sys.argv else []
files = {}
for root in ROOTS:
    for d, _, names in os.walk(root):
        for n in names:
            if n.endswith('.java'):
                p = os.path.join(d, n)
                files[p] = os.path.relpath(p, root)
gen = [os.path.join(d, n) for d, _, ns in os.walk('target/generated-sources/aapt') for n in ns if n.endswith('.java')]
out = tempfile.mkdtemp()
# Maven reads '$$' in pom.xml as '$', so file names with '$' are written with '?' there.
kept_out = lambda rel: any(fnmatch.fnmatchcase(rel, k) for k in keep_out)
dropped = {p for p, rel in files.items() if kept_out(rel)}
rnd = 0
while True:
    rnd += 1
    todo = [p for p in files if p not in dropped] + gen
    with open(os.path.join(out, 'args'), 'w') as f:
        f.write('\n'.join(todo))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                        '-encoding', 'UTF-8', '--release', '17', '-cp', cp, '-d', os.path.join(out, 'classes'),
                        '@' + os.path.join(out, 'args')], capture_output=True, text=True)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    badsrc = {b for b in bad if b in files}
    if rnd == 1 and show:
        for block in re.split(r'(?m)^(?=\S+\.java:\d+: error:)', r.stderr):
            if any(block.startswith(p) for p in show):
                print(block.rstrip())
    if bad - badsrc:
        print('errors outside the sources:', sorted(bad - badsrc)[:20]); print(r.stderr[:4000]); sys.exit(1)
    print(f'round {rnd}: {len(todo) - len(gen)} files, {len(badsrc)} with errors', flush=True)
    if not badsrc:
        if r.returncode != 0:
            print(r.stderr[-3000:]); sys.exit(1)
        break
    dropped |= badsrc
excl = sorted(files[p].replace('$', '?') for p in dropped if not kept_out(files[p]))
print(f'{len(files) - len(dropped)} of {len(files)} files compile; {len(excl)} excluded')
if '--dry' in sys.argv:
    sys.exit(0)
block = ''.join(f'            <exclude>{e}</exclude>\n' for e in excl)
pom = re.sub(r'(<!-- SOURCE-EXCLUDES[^>]*-->\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + block + '          </excludes>', pom, flags=re.S)
open('pom.xml', 'w').write(pom)
