/*
 * Maps a row of versiones_programa_escritorio: one version of a ProgramaEscritorioBus with its
 * version string, optional note, file name, folder path and registration date. The link to the
 * program is required and this class is the owning side of that relation. Identity in equals,
 * hashCode and toString is the generated id alone; the program, version string and date never take
 * part.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Version of a desktop program installed on the bus. ruta_version_programa_escritorio is the folder of the
 * desktop program on the bus.
 */
@Entity
@Table(name = "versiones_programa_escritorio", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdVersionProgramaEscritorio needs the parameter idVersionProgramaEscritorio bound
    // before it runs.
    @NamedQuery(name = "VersionProgramaEscritorioBus.findAll", query = "SELECT a FROM VersionProgramaEscritorioBus a"),
    @NamedQuery(name = "VersionProgramaEscritorioBus.findByIdVersionProgramaEscritorio", query = "SELECT a FROM VersionProgramaEscritorioBus a WHERE a.idVersionProgramaEscritorio = :idVersionProgramaEscritorio")})
public class VersionProgramaEscritorioBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // Key chosen by the provider under AUTO and filled on persist; the no-argument constructor
    // leaves it null.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_version_programa_escritorio", nullable = false)
    private Integer idVersionProgramaEscritorio;
    // Required many-to-one: the non-null column id_programa_escritorio must match a program row,
    // and no cascade is declared, so the program must already be persisted before its version is
    // inserted.
    @JoinColumn(name = "id_programa_escritorio", referencedColumnName = "id_programa_escritorio", nullable = false)
    @ManyToOne(optional = false)
    private ProgramaEscritorioBus idProgramaEscritorio;
    // Required, up to 20 characters; stored as text, so this class implies no ordering between
    // versions.
    @Basic(optional = false)
    @Column(name = "version_programa_escritorio", nullable = false, length = 20)
    private String versionProgramaEscritorio;
    // Optional: nullable by default, up to 255 characters.
    @Column(name = "nota_version_programa_escritorio", length = 255)
    private String notaVersionProgramaEscritorio;
    // Required file name of up to 100 characters, kept in its own column next to the 255-character
    // path.
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_programa_escritorio", nullable = false, length = 100)
    private String nombreArchivoVersionProgramaEscritorio;
    // Required, up to 255 characters; the lengths are column sizes only, as no setter checks them.
    @Basic(optional = false)
    @Column(name = "ruta_version_programa_escritorio", nullable = false, length = 255)
    private String rutaVersionProgramaEscritorio;
    // With TemporalType.DATE only year, month and day are kept; any time of day set on the Date is
    // lost after a round trip through the database.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_programa_escritorio", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionProgramaEscritorio;

    // The only constructor: every field, including the required program link, starts null and must
    // be set before insert.
    public VersionProgramaEscritorioBus() {
    }

    public Integer getIdVersionProgramaEscritorio() {
        return idVersionProgramaEscritorio;
    }

    public void setIdVersionProgramaEscritorio(Integer idVersionProgramaEscritorio) {
        this.idVersionProgramaEscritorio = idVersionProgramaEscritorio;
    }

    public ProgramaEscritorioBus getIdProgramaEscritorio() {
        return idProgramaEscritorio;
    }

    // Replaces the program reference; on a managed instance the change reaches
    // id_programa_escritorio when the entity is flushed.
    public void setIdProgramaEscritorio(ProgramaEscritorioBus idProgramaEscritorio) {
        this.idProgramaEscritorio = idProgramaEscritorio;
    }

    public String getVersionProgramaEscritorio() {
        return versionProgramaEscritorio;
    }

    public void setVersionProgramaEscritorio(String versionProgramaEscritorio) {
        this.versionProgramaEscritorio = versionProgramaEscritorio;
    }

    public String getNotaVersionProgramaEscritorio() {
        return notaVersionProgramaEscritorio;
    }

    public void setNotaVersionProgramaEscritorio(String notaVersionProgramaEscritorio) {
        this.notaVersionProgramaEscritorio = notaVersionProgramaEscritorio;
    }

    public String getNombreArchivoVersionProgramaEscritorio() {
        return nombreArchivoVersionProgramaEscritorio;
    }

    public void setNombreArchivoVersionProgramaEscritorio(String nombreArchivoVersionProgramaEscritorio) {
        this.nombreArchivoVersionProgramaEscritorio = nombreArchivoVersionProgramaEscritorio;
    }

    public String getRutaVersionProgramaEscritorio() {
        return rutaVersionProgramaEscritorio;
    }

    public void setRutaVersionProgramaEscritorio(String rutaVersionProgramaEscritorio) {
        this.rutaVersionProgramaEscritorio = rutaVersionProgramaEscritorio;
    }

    public Date getFechaAltaVersionProgramaEscritorio() {
        return fechaAltaVersionProgramaEscritorio;
    }

    public void setFechaAltaVersionProgramaEscritorio(Date fechaAltaVersionProgramaEscritorio) {
        this.fechaAltaVersionProgramaEscritorio = fechaAltaVersionProgramaEscritorio;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 100 hashes to 100; a null id hashes to 0, matching equals, which treats null ids as
        // equal.
        hash += (idVersionProgramaEscritorio != null ? idVersionProgramaEscritorio.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersionProgramaEscritorioBus)) {
            return false;
        }
        VersionProgramaEscritorioBus other = (VersionProgramaEscritorioBus) object;
        // The first clause rejects a null id against a set one; the second compares set ids with
        // Integer.equals, so program and version never matter.
        if ((this.idVersionProgramaEscritorio == null && other.idVersionProgramaEscritorio != null) || (this.idVersionProgramaEscritorio != null && !this.idVersionProgramaEscritorio.equals(other.idVersionProgramaEscritorio))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the id, e.g. bus.VersionProgramaEscritorioBus[ idVersionProgramaEscritorio=7
        // ].
        return "bus.VersionProgramaEscritorioBus[ idVersionProgramaEscritorio=" + idVersionProgramaEscritorio + " ]";
    }
}
