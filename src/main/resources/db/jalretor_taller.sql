-- Base de datos del taller: solo las tablas y columnas que mapean las entidades de entities/workshop.
CREATE DATABASE IF NOT EXISTS jalretor_taller CHARACTER SET utf8mb4;
USE jalretor_taller;

CREATE TABLE IF NOT EXISTS marcas (
    id_marca INT NOT NULL AUTO_INCREMENT PRIMARY KEY
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS programas_escritorio (
    id_programa_escritorio INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    nombre_programa_escritorio VARCHAR(60) NOT NULL UNIQUE,
    nombre_carpeta_programa_escritorio VARCHAR(60) NOT NULL UNIQUE
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS versiones_programa_escritorio (
    id_version_programa_escritorio INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_programa_escritorio INT NOT NULL,
    version_programa_escritorio VARCHAR(20) NOT NULL,
    nota_version_programa_escritorio VARCHAR(255),
    nombre_archivo_version_programa_escritorio VARCHAR(100) NOT NULL,
    ruta_version_programa_escritorio VARCHAR(255) NOT NULL,
    fecha_alta_version_programa_escritorio DATE NOT NULL,
    FOREIGN KEY (id_programa_escritorio) REFERENCES programas_escritorio (id_programa_escritorio)
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS apps (
    id_app INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    nombre_app VARCHAR(60) NOT NULL UNIQUE,
    nombre_carpeta_app VARCHAR(60) NOT NULL UNIQUE
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS versiones_app (
    id_version_app INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_app INT NOT NULL,
    version_app VARCHAR(20) NOT NULL,
    nota_version_app VARCHAR(255),
    nombre_archivo_version_app VARCHAR(100) NOT NULL,
    ruta_version_app VARCHAR(255) NOT NULL,
    fecha_alta_version_app DATE NOT NULL,
    FOREIGN KEY (id_app) REFERENCES apps (id_app)
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS tipos_script (
    id_tipo_script INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tipo_script VARCHAR(60) NOT NULL
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS scripts (
    id_script INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_tipo_script INT NOT NULL,
    nombre_script VARCHAR(60) NOT NULL UNIQUE,
    nombre_carpeta_script VARCHAR(60) NOT NULL UNIQUE,
    FOREIGN KEY (id_tipo_script) REFERENCES tipos_script (id_tipo_script)
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS versiones_script (
    id_version_script INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_script INT NOT NULL,
    version_script VARCHAR(20) NOT NULL,
    nota_version_script VARCHAR(255),
    nombre_archivo_version_script VARCHAR(100) NOT NULL,
    ruta_version_script VARCHAR(255) NOT NULL,
    fecha_alta_version_script DATE NOT NULL,
    FOREIGN KEY (id_script) REFERENCES scripts (id_script)
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS streamings (
    id_streaming INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    nombre_streaming VARCHAR(60) NOT NULL UNIQUE,
    nombre_carpeta_streaming VARCHAR(60) NOT NULL UNIQUE
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS versiones_streaming (
    id_version_streaming INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_streaming INT NOT NULL,
    version_streaming VARCHAR(20) NOT NULL,
    nota_version_streaming VARCHAR(255),
    nombre_archivo_version_streaming VARCHAR(100) NOT NULL,
    ruta_version_streaming VARCHAR(255) NOT NULL,
    fecha_alta_version_streaming DATE NOT NULL,
    FOREIGN KEY (id_streaming) REFERENCES streamings (id_streaming)
) ENGINE = InnoDB;

-- Marcas a las que va dirigida cada version.
CREATE TABLE IF NOT EXISTS marcas_versiones_programa_escritorio (
    id_version_programa_escritorio INT NOT NULL,
    id_marca INT NOT NULL,
    PRIMARY KEY (id_version_programa_escritorio, id_marca),
    FOREIGN KEY (id_version_programa_escritorio) REFERENCES versiones_programa_escritorio (id_version_programa_escritorio),
    FOREIGN KEY (id_marca) REFERENCES marcas (id_marca)
) ENGINE = InnoDB;

-- Marcas a las que va dirigida cada version.
CREATE TABLE IF NOT EXISTS marcas_versiones_app (
    id_version_app INT NOT NULL,
    id_marca INT NOT NULL,
    PRIMARY KEY (id_version_app, id_marca),
    FOREIGN KEY (id_version_app) REFERENCES versiones_app (id_version_app),
    FOREIGN KEY (id_marca) REFERENCES marcas (id_marca)
) ENGINE = InnoDB;

-- Marcas a las que va dirigida cada version.
CREATE TABLE IF NOT EXISTS marcas_versiones_script (
    id_version_script INT NOT NULL,
    id_marca INT NOT NULL,
    PRIMARY KEY (id_version_script, id_marca),
    FOREIGN KEY (id_version_script) REFERENCES versiones_script (id_version_script),
    FOREIGN KEY (id_marca) REFERENCES marcas (id_marca)
) ENGINE = InnoDB;

-- Marcas a las que va dirigida cada version.
CREATE TABLE IF NOT EXISTS marcas_versiones_streaming (
    id_version_streaming INT NOT NULL,
    id_marca INT NOT NULL,
    PRIMARY KEY (id_version_streaming, id_marca),
    FOREIGN KEY (id_version_streaming) REFERENCES versiones_streaming (id_version_streaming),
    FOREIGN KEY (id_marca) REFERENCES marcas (id_marca)
) ENGINE = InnoDB;

-- Mismo id que la fila de autobuses en la base de datos del autobus.
CREATE TABLE IF NOT EXISTS autobuses (
    id_autobus INT NOT NULL AUTO_INCREMENT PRIMARY KEY
) ENGINE = InnoDB;

CREATE TABLE IF NOT EXISTS estados_descarga_autobus (
    id_estado_descarga_autobus INT NOT NULL AUTO_INCREMENT PRIMARY KEY
) ENGINE = InnoDB;

-- Estados que registra DescargaAutobusDAO: 4 exito, 5 problema, 6 cancelado.
INSERT IGNORE INTO estados_descarga_autobus (id_estado_descarga_autobus) VALUES (4), (5), (6);

CREATE TABLE IF NOT EXISTS descargas_autobus (
    id_descarga_autobus INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_autobus INT NOT NULL,
    id_estado_descarga_autobus INT NOT NULL,
    fecha_descarga_autobus DATE NOT NULL,
    FOREIGN KEY (id_autobus) REFERENCES autobuses (id_autobus),
    FOREIGN KEY (id_estado_descarga_autobus) REFERENCES estados_descarga_autobus (id_estado_descarga_autobus)
) ENGINE = InnoDB;
