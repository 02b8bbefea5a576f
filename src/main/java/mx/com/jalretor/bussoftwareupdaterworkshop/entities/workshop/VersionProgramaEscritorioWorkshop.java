/*
 * Maps a row of versiones_programa_escritorio in the jalretor_taller catalog to an object that JPA
 * loads and saves and that JAXB can write as XML. Each version points to exactly one desktop
 * program through id_programa_escritorio. It is also linked to any number of brands through the
 * marcas_versiones_programa_escritorio join table, whose rows JPA reads and writes from
 * marcaWorkshopList. The id stays null until the database assigns it on insert. equals and
 * hashCode rest on that id alone, so two objects loaded for the same row compare equal.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Version of a desktop program in the workshop. ruta_version_programa_escritorio is the location
 * the bus downloads the file from.
 */
@Entity
@Table(name = "versiones_programa_escritorio", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    // findAll returns every version of every desktop program. findByIdVersionProgramaEscritorio
    // needs its idVersionProgramaEscritorio parameter set before it runs, and yields at most one
    // row because that column is the primary key.
    @NamedQuery(name = "VersionProgramaEscritorioWorkshop.findAll", query = "SELECT a FROM VersionProgramaEscritorioWorkshop a"),
    @NamedQuery(name = "VersionProgramaEscritorioWorkshop.findByIdVersionProgramaEscritorio", query = "SELECT a FROM VersionProgramaEscritorioWorkshop a WHERE a.idVersionProgramaEscritorio = :idVersionProgramaEscritorio")})
public class VersionProgramaEscritorioWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY the value comes from the column's auto-increment on insert, so a new object
    // keeps null here until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_version_programa_escritorio", nullable = false)
    private Integer idVersionProgramaEscritorio;
    // optional = false together with nullable = false means a version cannot be saved without the
    // desktop program it belongs to.
    @JoinColumn(name = "id_programa_escritorio", referencedColumnName = "id_programa_escritorio", nullable = false)
    @ManyToOne(optional = false)
    private ProgramaEscritorioWorkshop idProgramaEscritorio;
    @Basic(optional = false)
    @Column(name = "version_programa_escritorio", nullable = false, length = 20)
    private String versionProgramaEscritorio;
    // The note is the only text column that may be null. The version, file name and location are
    // required and are limited to 20, 100 and 255 characters.
    @Column(name = "nota_version_programa_escritorio", length = 255)
    private String notaVersionProgramaEscritorio;
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_programa_escritorio", nullable = false, length = 100)
    private String nombreArchivoVersionProgramaEscritorio;
    @Basic(optional = false)
    @Column(name = "ruta_version_programa_escritorio", nullable = false, length = 255)
    private String rutaVersionProgramaEscritorio;
    // TemporalType.DATE stores only the day, so any time of day held in the Date is lost on save.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_programa_escritorio", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionProgramaEscritorio;
    // The brands this version is meant for; only buses of one of them download it.
    @JoinTable(name = "marcas_versiones_programa_escritorio", catalog = "jalretor_taller", schema = "", joinColumns = {
        @JoinColumn(name = "id_version_programa_escritorio", referencedColumnName = "id_version_programa_escritorio", nullable = false)}, inverseJoinColumns = {
        @JoinColumn(name = "id_marca", referencedColumnName = "id_marca", nullable = false)})
    @ManyToMany
    private List<MarcaWorkshop> marcaWorkshopList;

    public VersionProgramaEscritorioWorkshop() {
    }

    public Integer getIdVersionProgramaEscritorio() {
        return idVersionProgramaEscritorio;
    }

    public void setIdVersionProgramaEscritorio(Integer idVersionProgramaEscritorio) {
        this.idVersionProgramaEscritorio = idVersionProgramaEscritorio;
    }

    public ProgramaEscritorioWorkshop getIdProgramaEscritorio() {
        return idProgramaEscritorio;
    }

    public void setIdProgramaEscritorio(ProgramaEscritorioWorkshop idProgramaEscritorio) {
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

    // @XmlTransient leaves the brand list out of the XML form of a version, while JPA still loads
    // and saves it.
    @XmlTransient
    public List<MarcaWorkshop> getMarcaWorkshopList() {
        return marcaWorkshopList;
    }

    public void setMarcaWorkshopList(List<MarcaWorkshop> marcaWorkshopList) {
        this.marcaWorkshopList = marcaWorkshopList;
    }

    // The hash is the id's hash, or 0 while the id is null. Equal ids give equal hashes, as equals
    // requires.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idVersionProgramaEscritorio != null ? idVersionProgramaEscritorio.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also turns away null, so equals(null) returns false.
        if (!(object instanceof VersionProgramaEscritorioWorkshop)) {
            return false;
        }
        VersionProgramaEscritorioWorkshop other = (VersionProgramaEscritorioWorkshop) object;
        // Ids 5 and 5 fall through to true. Ids 5 and 6, or 5 and null, return false. Null and
        // null also fall through to true, so any two unsaved versions count as equal.
        if ((this.idVersionProgramaEscritorio == null && other.idVersionProgramaEscritorio != null) || (this.idVersionProgramaEscritorio != null && !this.idVersionProgramaEscritorio.equals(other.idVersionProgramaEscritorio))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id is printed, so printing a version reads neither its program nor its brand
        // list.
        return "workshop.VersionProgramaEscritorioWorkshop[ idVersionProgramaEscritorio=" + idVersionProgramaEscritorio + " ]";
    }
}
