#!/bin/sh
# Stand-in for the bus's own helper script of this name (installed by stubs/setup.sh).
# Gets /home/autobus/ at the end of an update: everything under it becomes executable, so that the
# programs and scripts just downloaded or unzipped can run.
chmod -R a+x "$1"
