#!/usr/bin/env python3
"""Finds the first-commit files that compile: runs javac (no source path) on src/main/java, stubs/java and
the generated R, drops every file javac reports an error in, and repeats until nothing fails.
Writes the rest of src/main/java into pom.xml's compiler <excludes>. Needs `mvn generate-sources` first.
Usage: python3 tools/compile-check.py [--write] [--show FILE-SUBSTRING]"""
import os, re, subprocess, sys, tempfile, collections
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
T = 'target'
if not os.path.exists(T + '/cp.txt'):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + T + '/cp.txt'], check=True)
cp = open(T + '/cp.txt').read().strip() + ':' + T + '/aar-classes'
def java_files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                yield os.path.join(d, f)
main = sorted(java_files('src/main/java'))
files = set(main) | set(java_files('stubs/java')) | set(java_files(T + '/generated-sources/r'))
show = sys.argv[sys.argv.index('--show') + 1] if '--show' in sys.argv else None
out = tempfile.mkdtemp()
first = True
while True:
    with open(out + '/files.txt', 'w') as f:
        f.write('\n'.join(sorted(files)))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-proc:none',
                        '-Xmaxerrs', '100000', '-d', out + '/c', '-cp', cp, '@' + out + '/files.txt'],
                       capture_output=True, text=True)
    bad = collections.Counter()
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', r.stderr, re.M):
        bad[m.group(1)] += 1
    if show and first:
        for block in re.split(r'\n(?=\S+\.java:\d+: error)', r.stderr):
            if show in block.split(':')[0]:
                print(block)
    first = False
    if not bad:
        if r.returncode != 0:
            print(r.stderr[-3000:]); sys.exit(1)
        break
    print('dropping', len(bad), 'files', file=sys.stderr)
    files -= set(bad)
excluded = [f for f in main if f not in files]
stubs_bad = [f for f in java_files('stubs/java') if f not in files]
print('compiling: %d of %d first-commit files; stubs failing: %s' % (len(main) - len(excluded), len(main), stubs_bad))
if '--write' in sys.argv:
    pom = open('pom.xml').read()
    lines = '\n'.join('            <exclude>%s</exclude>' % f.split('/java/', 1)[1] for f in excluded + stubs_bad)
    pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
