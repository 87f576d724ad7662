#!/usr/bin/env bash
# Maintenance tool: compiles and lists the files with errors (log in target/compile.log).
# usage: errs.sh [worktree]  -> compiles and prints error counts per file and the first errors
cd "${1:-.}"; mkdir -p target
MAVEN_OPTS=-Xmx2500m mvn -B -q -o compile > target/compile.log 2>&1
grep -E 'ERROR' target/compile.log | grep -oE 'built-src/[^:]+' | sort | uniq -c | sort -rn > target/errfiles.txt
echo "files with errors: $(wc -l < target/errfiles.txt)"; head -40 target/errfiles.txt
grep -E ' error:|Failed to execute' target/compile.log | head -5
