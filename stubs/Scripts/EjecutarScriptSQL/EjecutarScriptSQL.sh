#!/bin/sh
# Stand-in for the bus's own helper script of this name (installed by stubs/setup.sh).
# Runs a downloaded SQL script on the bus database, as the database user that persistence.xml names.
mariadb --user=autobus --password=autobus jalretor_autobus < "$1"
