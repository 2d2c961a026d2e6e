#!/usr/bin/env python3
"""Quick compile check of a few files, without a whole build.

    python3 build/check.py [--baseline DIR] FILE_OR_DIR...

Compiles the named .kt/.java files (folders: every such file in them) together with stubs/ and the R classes,
against the class path of the last `mvn generate-sources` (target/classpath.txt) and the classes of the last
whole build (--baseline, by default target/classes and target/kotlin-classes), and prints the errors.
Exit status 0 when they compile.
"""
import os, subprocess, sys, shutil, importlib.util

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
spec = importlib.util.spec_from_file_location("fl", os.path.join(BASE, "build", "find-left-out.py"))
fl = importlib.util.module_from_spec(spec)
spec.loader.exec_module(fl)


def main():
    args = sys.argv[1:]
    baseline = [os.path.join(TARGET, "kotlin-classes"), os.path.join(TARGET, "classes")]
    if "--baseline" in args:
        i = args.index("--baseline")
        baseline = args[i + 1].split(":")
        del args[i:i + 2]
    files = []
    for a in args:
        if os.path.isdir(a):
            for r, _, fs in os.walk(a):
                files += [os.path.join(r, f) for f in fs if f.endswith((".kt", ".java"))]
        else:
            files.append(a)
    files = [os.path.abspath(f) for f in files]
    roots = [r for r in (os.path.join(BASE, "stubs"), os.path.join(TARGET, "generated-sources", "r")) if os.path.isdir(r)]
    classpath = ":".join(baseline) + ":" + open(os.path.join(TARGET, "classpath.txt")).read().strip()
    kout = os.path.join(TARGET, "quick-kotlin")
    jout = os.path.join(TARGET, "quick-java")
    shutil.rmtree(kout, ignore_errors=True)
    shutil.rmtree(jout, ignore_errors=True)
    status = 0
    if any(f.endswith(".kt") for f in files):
        cmd = ["java", "-Xmx3g", "-Xss8m", "-cp", fl.kotlin_compiler_classpath(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
               "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xjvm-default=all-compatibility", "-Xnullability-annotations=@android.annotation:warn",
               "-cp", classpath, "-d", kout] + files + roots
        run = subprocess.run(cmd, capture_output=True, text=True)
        out = "\n".join(l for l in (run.stdout + run.stderr).splitlines() if "error" in l or l.startswith(" "))
        if run.returncode != 0:
            print(out)
            return 1
    java = [f for f in files if f.endswith(".java")]
    for root in roots:
        for r, _, fs in os.walk(root):
            java += [os.path.join(r, f) for f in fs if f.endswith(".java")]
    if java:
        argfile = os.path.join(TARGET, "quick-java.args")
        open(argfile, "w").write("\n".join(java))
        cmd = ["javac", "-J-Xmx3g", "-proc:none", "-nowarn", "-Xmaxerrs", "500", "--release", "17", "-encoding", "UTF-8",
               "-cp", kout + ":" + classpath, "-d", jout, "@" + argfile]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode != 0:
            print(run.stdout + run.stderr)
            status = 1
    if status == 0:
        print("ok")
    return status


if __name__ == "__main__":
    sys.exit(main())
