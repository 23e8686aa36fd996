#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together (with stubs/ and the generated R) and
writes the others into the exclude list of pom.xml, one line each.  Run from the project root
(it makes target/build-src, R included, with `mvn -Pall generate-sources`).  Usage: build/excludes.py"""
import os, re, subprocess, sys, tempfile

root = os.getcwd()
subprocess.run(["mvn", "-o", "-q", "-B", "-Pall", "generate-sources"], check=True)
out = subprocess.run(["mvn", "-o", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=/dev/stdout",
                      "-Dmdep.includeScope=compile"], capture_output=True, text=True).stdout
cp = re.sub(r"\x1b\[[0-9;]*m", "", out).strip().splitlines()[-1] + ":target/classes-aar-only"
subprocess.run("rm -rf target/classes-aar-only && mkdir -p target/classes-aar-only && "
               "for d in target/aar/*/; do case $d in *androidx.*) continue;; esac; "
               "for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d target/classes-aar-only; done; done; true",
               shell=True, check=True)
src = "target/build-src"
app = sorted(os.path.relpath(os.path.join(d, f), "src/main/java") for d, _, fs in os.walk("src/main/java")
             for f in fs if f.endswith(".java") and os.path.exists(os.path.join(src, os.path.relpath(os.path.join(d, f), "src/main/java"))))
fixed = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs
               if f.endswith(".java") and not os.path.exists(os.path.join("src/main/java", os.path.relpath(os.path.join(d, f), src))))
keep = set(app)
while True:
    files = [os.path.join(src, f) for f in sorted(keep) + fixed]
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as t:
        t.write("\n".join(files))
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-source", "8", "-target", "8",
                        "-Xmaxerrs", "100000", "-d", "/tmp/excludes-out", "-cp", cp, "-sourcepath", "",
                        "@" + t.name], capture_output=True, text=True)
    bad = {os.path.relpath(m, src) for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    if not bad:
        if r.returncode:
            sys.exit("javac failed:\n" + r.stderr[-3000:])
        break
    stray = bad - keep
    if stray:
        sys.exit("errors in files that can't be excluded:\n" + "\n".join(sorted(stray)) + "\n" + r.stderr[-3000:])
    keep -= bad
    print(f"{len(bad)} more excluded, {len(keep)} of {len(app)} compile", file=sys.stderr)
excl = sorted(set(app) - keep)
pom = open("pom.xml").read()
start, end = "<!-- EXCLUDES: files that don't compile yet, one line each -->", "<!-- END EXCLUDES -->"
i, j = pom.index(start) + len(start), pom.index(end)
indent = " " * 40
body = "".join(f"\n{indent}<exclude>{f}</exclude>" for f in excl) + "\n" + indent
open("pom.xml", "w").write(pom[:i] + body + pom[j:])
print(f"{len(excl)} excluded, {len(keep)} of {len(app)} compile")
