#!/usr/bin/env python3
"""Recomputes the pom's exclude list: every first-commit source file is tried, the files that the
compilers reject are left out, together with the files that name them (directly or through
others), and that repeats until the build compiles. Run from the project root:
  python3 build/update-excludes.py [--dir target-excludes] [--keep]
--keep starts from the current list instead of from nothing (it only adds). Lines before the marker
line in <build.excludes> (the permanent ones) are kept as they are."""
import os
import re
import subprocess
import sys

POM = 'pom.xml'
MARK = '<!-- not compiling yet: -->'
SRC = 'src/main/java/'


def read_list():
    pom = open(POM, encoding='utf-8').read()
    body = re.search(r'<build.excludes>(.*?)</build.excludes>', pom, re.S).group(1)
    fixed, rest = body.split(MARK) if MARK in body else (body, '')
    return [l.strip() for l in fixed.splitlines() if l.strip()], [l.strip() for l in rest.splitlines() if l.strip()]


def write_list(fixed, files):
    pom = open(POM, encoding='utf-8').read()
    body = '\n' + '\n'.join(fixed) + '\n' + MARK + '\n' + '\n'.join(sorted(files)) + '\n    '
    pom = re.sub(r'<build.excludes>.*?</build.excludes>', lambda m: '<build.excludes>' + body + '</build.excludes>',
                 pom, flags=re.S)
    open(POM, 'w', encoding='utf-8').write(pom)


def users_graph():
    """For each source file, the files that name its class (by import, full name or same package)."""
    info = {}
    for root, _, names in os.walk(SRC):
        for n in names:
            if n.endswith(('.java', '.kt')):
                path = os.path.join(root, n)
                text = open(path, encoding='utf-8', errors='replace').read()
                pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                info[path[len(SRC):]] = (pkg.group(1) if pkg else '', n.split('.')[0], text)
    words = {rel: set(re.findall(r'\b[A-Z]\w*', text)) for rel, (_, _, text) in info.items()}
    users = {rel: set() for rel in info}
    for rel, (pkg, cls, _) in info.items():
        fqn = pkg + '.' + cls
        for other, (opkg, _, otext) in info.items():
            if other != rel and cls in words[other] and (opkg == pkg or fqn in otext):
                users[rel].add(other)
    return users


def closure(start, users):
    out, todo = set(start), list(start)
    while todo:
        for u in users.get(todo.pop(), ()):
            if u not in out:
                out.add(u)
                todo.append(u)
    return out


def main():
    args = sys.argv[1:]
    bdir = args[args.index('--dir') + 1] if '--dir' in args else 'target-excludes'
    fixed, files = read_list()
    excluded = set(files) if '--keep' in args else set()
    users = users_graph()
    staged = os.path.abspath(bdir) + '/staged-src/'
    pat = re.compile(r'(?:file://)?' + re.escape(staged) + r'([^\s:\[]+\.(?:java|kt))')
    os.makedirs(bdir, exist_ok=True)
    for round in range(1, 60):
        write_list(fixed, excluded)
        r = subprocess.run(['mvn', '-B', '-o', '-Dbuild.dir=' + bdir, 'compile'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        bad = {m.group(1) for line in out.splitlines() if line.startswith(('[ERROR]', 'e:'))
               for m in [pat.search(line)] if m}
        before = len(excluded)
        excluded |= closure(bad, users)
        print(f'round {round}: {len(bad)} files fail, {len(excluded) - before} more left out with their users, '
              f'{len(excluded)} in all', flush=True)
        with open(os.path.join(bdir, 'excludes-rounds.txt'), 'a') as log:
            log.write(f'round {round}\n' + ''.join(f'  {f}\n' for f in sorted(bad)))
        if r.returncode == 0:
            print('compiles with', len(excluded), 'files left out')
            return 0
        if not bad:
            print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:5000])
            return 1
    return 1


if __name__ == '__main__':
    sys.exit(main())
