#!/bin/sh
# Stand-in for the bus's own helper script of this name (installed by stubs/setup.sh).
# Gets a folder the updater has just created: it and all it holds become readable and writable by
# everyone, so that the bus's user can use what the updater downloads into it.
chmod -R a+rwX "$1"
