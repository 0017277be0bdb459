#!/usr/bin/env python3
"""Recomputes the pom's exclude list: every first-commit source file is tried, the files that the
compilers reject are left out, and that repeats until the build compiles. Run from the project root:
  python3 build/update-excludes.py [--dir target-excludes] [--keep]
--keep starts from the current list instead of from nothing (faster after small changes: it only
adds). Lines before the marker line in <build.excludes> (the permanent ones) are kept as they are."""
import re, subprocess, sys, os

POM = 'pom.xml'
MARK = '<!-- not compiling yet: -->'

def read_list():
    pom = open(POM, encoding='utf-8').read()
    body = re.search(r'<build.excludes>(.*?)</build.excludes>', pom, re.S).group(1)
    fixed, rest = (body.split(MARK) + [''])[:2] if MARK in body else (body, '')
    return pom, [l.strip() for l in fixed.splitlines() if l.strip()], [l.strip() for l in rest.splitlines() if l.strip()]

def write_list(fixed, files):
    pom = open(POM, encoding='utf-8').read()
    body = '\n' + '\n'.join(fixed) + '\n' + MARK + '\n' + '\n'.join(sorted(files)) + '\n    '
    pom = re.sub(r'<build.excludes>.*?</build.excludes>', lambda m: '<build.excludes>' + body + '</build.excludes>', pom, flags=re.S)
    open(POM, 'w', encoding='utf-8').write(pom)

def main():
    args = sys.argv[1:]
    bdir = args[args.index('--dir') + 1] if '--dir' in args else 'target-excludes'
    _, fixed, files = read_list()
    excluded = set(files) if '--keep' in args else set()
    staged = os.path.abspath(bdir) + '/staged-src/'
    pat = re.compile(r'(?:file://)?' + re.escape(staged) + r'([^\s:\[]+\.(?:java|kt))')
    for round in range(1, 60):
        write_list(fixed, excluded)
        r = subprocess.run(['mvn', '-B', '-o', '-Dbuild.dir=' + bdir, 'compile'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        bad = {m.group(1) for line in out.splitlines() if line.startswith(('[ERROR]', 'e:')) for m in [pat.search(line)] if m}
        print(f'round {round}: {len(bad)} more files fail, {len(excluded)} left out so far', flush=True)
        with open(os.path.join(bdir, 'excludes-rounds.txt'), 'a') as log:
            log.write(f'round {round}\n' + ''.join(f'  {f}\n' for f in sorted(bad)))
        if r.returncode == 0:
            print('compiles with', len(excluded), 'files left out')
            return 0
        if not bad:
            print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:5000])
            return 1
        excluded |= bad
    return 1

if __name__ == '__main__':
    sys.exit(main())
