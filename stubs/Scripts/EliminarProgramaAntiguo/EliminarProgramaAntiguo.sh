#!/bin/sh
# Stand-in for the bus's own helper script of this name (installed by stubs/setup.sh).
# Gets the folder of a version being dropped: its files go, the folder stays, since a newer
# version of the same item is downloaded into it. Links inside are removed, not followed.
[ -d "$1" ] && find "$1" -mindepth 1 -delete
