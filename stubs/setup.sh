#!/usr/bin/env bash
# Prepares this machine, as root, to build, test and run the updater: MariaDB and Xvfb from
# Debian's packages, MariaDB started with both databases (jalretor_autobus, jalretor_taller) and the
# database user that persistence.xml names, and the stand-ins of the bus's helper scripts at their
# paths under /home/autobus/Software/Scripts. Running it again changes nothing that is already there.
set -euo pipefail
cd "$(dirname "$0")/.."

missing=""
command -v mariadbd >/dev/null || missing="mariadb-server mariadb-client"
command -v xvfb-run >/dev/null || missing="$missing xvfb xauth"
if [ -n "$missing" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing
fi

if ! mariadb-admin ping --silent 2>/dev/null; then
    service mariadb start
fi

mariadb < src/main/resources/db/jalretor_autobus.sql
mariadb < src/main/resources/db/jalretor_taller.sql
mariadb <<'SQL'
CREATE USER IF NOT EXISTS 'autobus'@'localhost' IDENTIFIED BY 'autobus';
GRANT ALL PRIVILEGES ON jalretor_autobus.* TO 'autobus'@'localhost';
GRANT ALL PRIVILEGES ON jalretor_taller.* TO 'autobus'@'localhost';
SQL

for script in stubs/Scripts/*/*.sh; do
    install -D -m 755 "$script" "/home/autobus/Software/${script#stubs/}"
done
