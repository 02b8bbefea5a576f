/*
 * Maps a row of programas_escritorio: a generated id plus a program name and a folder name, both
 * required and capped at 60 characters. Version rows in VersionProgramaEscritorioBus point here
 * through id_programa_escritorio. Equality, hashing and toString use the id alone, so the names
 * may change without changing identity.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Desktop programs on the bus database. Name and folder name must each be unique.
 */
@Entity
@Table(name = "programas_escritorio", catalog = "jalretor_autobus", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_programa_escritorio"}),
    @UniqueConstraint(columnNames = {"nombre_carpeta_programa_escritorio"})})
@XmlRootElement
@NamedQueries({
    // findByIdProgramaEscritorio binds idProgramaEscritorio; there is no named query by name or
    // folder.
    @NamedQuery(name = "ProgramaEscritorioBus.findAll", query = "SELECT a FROM ProgramaEscritorioBus a"),
    @NamedQuery(name = "ProgramaEscritorioBus.findByIdProgramaEscritorio", query = "SELECT a FROM ProgramaEscritorioBus a WHERE a.idProgramaEscritorio = :idProgramaEscritorio")})
public class ProgramaEscritorioBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // The provider fills this key on persist under its AUTO strategy.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_programa_escritorio", nullable = false)
    private Integer idProgramaEscritorio;
    // optional=false and nullable=false both forbid null; the length of 60 only sizes the column,
    // and the setter checks nothing.
    @Basic(optional = false)
    @Column(name = "nombre_programa_escritorio", nullable = false, length = 60)
    private String nombreProgramaEscritorio;
    // Must differ from every other row's folder name, or the insert fails on the unique
    // constraint.
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_programa_escritorio", nullable = false, length = 60)
    private String nombreCarpetaProgramaEscritorio;

    public ProgramaEscritorioBus() {
    }

    // Sets only the id; both names stay null, so persisting it as a new row would break their
    // non-null columns.
    public ProgramaEscritorioBus(Integer idProgramaEscritorio) {
        this.idProgramaEscritorio = idProgramaEscritorio;
    }

    public Integer getIdProgramaEscritorio() {
        return idProgramaEscritorio;
    }

    public void setIdProgramaEscritorio(Integer idProgramaEscritorio) {
        this.idProgramaEscritorio = idProgramaEscritorio;
    }

    public String getNombreProgramaEscritorio() {
        return nombreProgramaEscritorio;
    }

    public void setNombreProgramaEscritorio(String nombreProgramaEscritorio) {
        this.nombreProgramaEscritorio = nombreProgramaEscritorio;
    }

    public String getNombreCarpetaProgramaEscritorio() {
        return nombreCarpetaProgramaEscritorio;
    }

    public void setNombreCarpetaProgramaEscritorio(String nombreCarpetaProgramaEscritorio) {
        this.nombreCarpetaProgramaEscritorio = nombreCarpetaProgramaEscritorio;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 5 hashes to 5 and null to 0; names are ignored.
        hash += (idProgramaEscritorio != null ? idProgramaEscritorio.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ProgramaEscritorioBus)) {
            return false;
        }
        ProgramaEscritorioBus other = (ProgramaEscritorioBus) object;
        // Two instances with the same id are equal even if their names differ, and two unsaved
        // instances with null ids are equal too.
        if ((this.idProgramaEscritorio == null && other.idProgramaEscritorio != null) || (this.idProgramaEscritorio != null && !this.idProgramaEscritorio.equals(other.idProgramaEscritorio))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.ProgramaEscritorioBus[ idProgramaEscritorio=" + idProgramaEscritorio + " ]";
    }
}
