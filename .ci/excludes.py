#!/usr/bin/env python3
"""Finds the files of src/main/java that do not compile yet and writes them into pom.xml's
compiler excludes (between the EXCLUDES markers). Run after `mvn generate-sources` (it needs R.java
and the class path in target/cp.txt: `mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt`)."""
import glob, os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp = open('target/cp.txt').read().strip()
fixed = sorted(glob.glob('stubs/**/*.java', recursive=True) + glob.glob('target/generated-sources/aapt/**/*.java', recursive=True))
src = sorted(glob.glob('src/main/java/**/*.java', recursive=True))
out = tempfile.mkdtemp()
included = set(src)
while True:
    with open(os.path.join(out, 'files'), 'w') as f:
        f.write('\n'.join(fixed + sorted(included)))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', out, '-cp', cp, '@' + os.path.join(out, 'files')],
                       capture_output=True, text=True)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    stubs_bad = [b for b in bad if not b.startswith('src/')]
    if stubs_bad:
        sys.stderr.write(r.stderr[:5000]); sys.exit('stubs/ or R do not compile: ' + ', '.join(sorted(stubs_bad)[:10]))
    if not bad:
        break
    included -= bad
excluded = sorted(set(src) - included)
pom = open('pom.xml').read()
lines = ''.join('                        <exclude>%s</exclude>\n' % f[len('src/main/java/'):] for f in excluded)
pom = re.sub(r'(<!--EXCLUDES-->\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files in the build, %d excluded' % (len(src) - len(excluded), len(src), len(excluded)))
