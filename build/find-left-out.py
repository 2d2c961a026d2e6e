#!/usr/bin/env python3
"""Finds the files of src/main/java that fail to compile, and those that then fail through them, and writes
build/left-out.txt (a file a line, with the first error that keeps it out).

Run `mvn -q generate-sources` first (it writes target/classpath.txt and the R classes). Then:
    python3 build/find-left-out.py            # start from every file
    python3 build/find-left-out.py --keep     # start from the current list (only adds to it)
It calls kotlinc and javac directly, over and over, until both pass; each pass takes a few minutes.
"""
import glob, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src", "main", "java")
TARGET = os.path.join(BASE, "target")
LIST = os.path.join(BASE, "build", "left-out.txt")
M2 = os.path.expanduser("~/.m2/repository")
HEADER = "# Files of src/main/java left out of the build: path<TAB>reason. build/prepare.py reads it;\n" \
         "# build/find-left-out.py writes it.\n"


def kotlin_compiler_classpath():
    version = re.search(r"<kotlin.version>([^<]+)<", open(os.path.join(BASE, "pom.xml")).read()).group(1)
    jars = [f"{M2}/org/jetbrains/kotlin/kotlin-compiler/{version}/kotlin-compiler-{version}.jar",
            f"{M2}/org/jetbrains/kotlin/kotlin-stdlib/{version}/kotlin-stdlib-{version}.jar",
            f"{M2}/org/jetbrains/kotlin/kotlin-script-runtime/{version}/kotlin-script-runtime-{version}.jar"]
    jars += glob.glob(f"{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar")
    jars += glob.glob(f"{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar")[:1]
    jars += glob.glob(f"{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*.jar")
    jars += glob.glob(f"{M2}/org/jetbrains/annotations/13.0/*.jar")
    return ":".join(jars)


def read_list():
    out = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            if line.strip() and not line.startswith("#"):
                path, _, reason = line.rstrip("\n").partition("\t")
                out[path] = reason
    return out


def write_list(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def all_sources():
    out = []
    for root, _, files in os.walk(SRC):
        for name in files:
            if name.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(root, name), SRC))
    return sorted(out)


def lay(included, farm):
    shutil.rmtree(farm, ignore_errors=True)
    for rel in included:
        dest = os.path.join(farm, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(SRC, rel), dest)


ERROR = re.compile(r"^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)$")


def parse_errors(text, farm):
    errors = {}
    lines = text.splitlines()
    for i, line in enumerate(lines):
        m = ERROR.match(line.strip())
        if not m or "warning:" in line:
            continue
        path = os.path.realpath(m.group(1)) if not m.group(1).startswith(farm) else m.group(1)
        if path.startswith(farm + "/"):
            rel = path[len(farm) + 1:]
        elif path.startswith(SRC + "/"):
            rel = path[len(SRC) + 1:]
        else:
            errors.setdefault("<outside>", f"{m.group(1)}:{m.group(2)} {m.group(3)}")
            continue
        msg = m.group(3).strip()
        # javac names the missing symbol a few lines below
        for extra in lines[i + 1:i + 4]:
            if extra.strip().startswith("symbol:"):
                msg += " " + " ".join(extra.split()[1:])
                break
        errors.setdefault(rel, msg[:200])
    return errors


DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|final|open|sealed|data|inline|value|enum|annotation|"
                  r"static|strictfp|const|suspend|operator|infix|tailrec|external|fun|expect|actual)\s+)*"
                  r"(?:class|interface|object|enum|@interface|record|fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)", re.M)


def declarations_and_imports(sources):
    """FQ names each file declares at its top level, and the names each file imports."""
    decl, imports = {}, {}
    for rel in sources:
        text = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        names = set(DECL.findall(text)) | {os.path.basename(rel).split(".")[0]}
        for name in names:
            decl.setdefault(pkg + name, set()).add(rel)
        imports[rel] = [i for i in re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M)]
    for root in (os.path.join(BASE, "stubs"), os.path.join(TARGET, "generated-sources", "r")):
        for r, _, files in os.walk(root):
            for name in files:
                if name.endswith((".kt", ".java")):
                    text = open(os.path.join(r, name), encoding="utf-8", errors="replace").read()
                    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
                    pkg = m.group(1) + "." if m else ""
                    for n in set(DECL.findall(text)) | {name.split(".")[0]}:
                        decl.setdefault(pkg + n, set()).add("<outside>")
    return decl, imports


def drop_importers(entries, sources, decl, imports):
    """Leaves out, in one go, every file that imports a name whose every declaring file is left out: such an
    import cannot resolve, so the file would fail in the next pass anyway."""
    changed = True
    while changed:
        changed = False
        for rel in sources:
            if rel in entries or rel.startswith("src/test/"):
                continue
            for imp in imports[rel]:
                parts = imp.split(".")
                for k in range(len(parts), 1, -1):
                    name = ".".join(parts[:k])
                    if name in decl:
                        if all(f in entries for f in decl[name]):
                            entries[rel] = f"imports {name}, which is left out"
                            changed = True
                        break
                if rel in entries:
                    break


def main():
    classpath = open(os.path.join(TARGET, "classpath.txt")).read().strip()
    extra_roots = [os.path.join(BASE, "stubs"), os.path.join(TARGET, "generated-sources", "r")]
    extra_roots = [r for r in extra_roots if os.path.isdir(r)]
    entries = read_list()
    if "--keep" not in sys.argv:
        entries = {p: r for p, r in entries.items() if r.startswith(("R class", "piece of a split", "test:"))}
    sources = all_sources()
    entries = {p: r for p, r in entries.items() if p in sources or p.startswith("src/test/")}
    farm = os.path.join(TARGET, "check-src")
    kout = os.path.join(TARGET, "check-kotlin")
    jout = os.path.join(TARGET, "check-java")
    kc = kotlin_compiler_classpath()
    decl, imports = declarations_and_imports(sources)
    drop_importers(entries, sources, decl, imports)
    while True:
        while True:
            included = [s for s in sources if s not in entries]
            lay(included, farm)
            shutil.rmtree(kout, ignore_errors=True)
            cmd = ["java", "-Xmx12g", "-Xss8m", "-cp", kc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                   "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xjvm-default=all-compatibility", "-Xnullability-annotations=@android.annotation:warn",
                   "-cp", classpath, "-d", kout, farm] + extra_roots
            run = subprocess.run(cmd, capture_output=True, text=True)
            errors = parse_errors(run.stdout + run.stderr, farm)
            outside = errors.pop("<outside>", None)
            print(f"kotlin: {len(included)} files, {len(errors)} failing", flush=True)
            if outside and not errors:
                sys.exit(f"kotlin fails outside src/main/java: {outside}")
            if not errors:
                if run.returncode != 0:
                    sys.exit((run.stdout + run.stderr)[-3000:])
                break
            for rel, msg in errors.items():
                entries[rel] = f"kotlin: {msg}"
            drop_importers(entries, sources, decl, imports)
        java = [s for s in sources if s not in entries and s.endswith(".java")]
        lay(java, farm)
        shutil.rmtree(jout, ignore_errors=True)
        files = [os.path.join(farm, s) for s in java]
        for root in extra_roots:
            for r, _, fs in os.walk(root):
                files += [os.path.join(r, f) for f in fs if f.endswith(".java")]
        argfile = os.path.join(TARGET, "check-java.args")
        open(argfile, "w").write("\n".join(files))
        cmd = ["javac", "-J-Xmx8g", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "--release", "17", "-encoding", "UTF-8",
               "-cp", kout + ":" + classpath, "-d", jout, "@" + argfile]
        run = subprocess.run(cmd, capture_output=True, text=True)
        errors = parse_errors(run.stdout + run.stderr, farm)
        outside = errors.pop("<outside>", None)
        print(f"java: {len(java)} files, {len(errors)} failing", flush=True)
        if outside and not errors:
            sys.exit(f"javac fails outside src/main/java: {outside}")
        for rel, msg in errors.items():
            entries[rel] = f"java: {msg}"
        drop_importers(entries, sources, decl, imports)
        write_list(entries)
        if not errors:
            if run.returncode != 0:
                sys.exit((run.stdout + run.stderr)[-3000:])
            break
    write_list(entries)
    print(f"left out: {len(entries)} of {len(sources)}")


if __name__ == "__main__":
    main()
