/*
 * Maps a row of versiones_script in the jalretor_taller catalog to an object that JPA loads and
 * saves and that JAXB can write as XML. Each version belongs to exactly one script through
 * id_script. It is tied to any number of brands through the marcas_versiones_script join table,
 * which JPA keeps in step with marcaWorkshopList. The id is null until the database assigns it on
 * insert, and equality and hashing depend on that id and nothing else.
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
 * Version of a script in the workshop. ruta_version_script is the location the bus downloads
 * the file from.
 */
@Entity
@Table(name = "versiones_script", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    // findAll returns the versions of all scripts. findByIdVersionScript needs idVersionScript
    // bound before it runs, and yields at most one row since that column is the primary key.
    @NamedQuery(name = "VersionScriptWorkshop.findAll", query = "SELECT a FROM VersionScriptWorkshop a"),
    @NamedQuery(name = "VersionScriptWorkshop.findByIdVersionScript", query = "SELECT a FROM VersionScriptWorkshop a WHERE a.idVersionScript = :idVersionScript")})
public class VersionScriptWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY leaves the value to the column's auto-increment, so a new version holds null here
    // until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_version_script", nullable = false)
    private Integer idVersionScript;
    // A version cannot be saved without its script, because both the relation and the join column
    // are mandatory.
    @JoinColumn(name = "id_script", referencedColumnName = "id_script", nullable = false)
    @ManyToOne(optional = false)
    private ScriptWorkshop idScript;
    @Basic(optional = false)
    @Column(name = "version_script", nullable = false, length = 20)
    private String versionScript;
    // Only the note may be null. The version, file name and location are required, and are capped
    // at 20, 100 and 255 characters.
    @Column(name = "nota_version_script", length = 255)
    private String notaVersionScript;
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_script", nullable = false, length = 100)
    private String nombreArchivoVersionScript;
    @Basic(optional = false)
    @Column(name = "ruta_version_script", nullable = false, length = 255)
    private String rutaVersionScript;
    // Stored as a date without time, so the hours and minutes of the Date are dropped on save.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_script", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionScript;
    // The brands this version is meant for; only buses of one of them download it.
    @JoinTable(name = "marcas_versiones_script", catalog = "jalretor_taller", schema = "", joinColumns = {
        @JoinColumn(name = "id_version_script", referencedColumnName = "id_version_script", nullable = false)}, inverseJoinColumns = {
        @JoinColumn(name = "id_marca", referencedColumnName = "id_marca", nullable = false)})
    @ManyToMany
    private List<MarcaWorkshop> marcaWorkshopList;

    public VersionScriptWorkshop() {
    }

    public Integer getIdVersionScript() {
        return idVersionScript;
    }

    public void setIdVersionScript(Integer idVersionScript) {
        this.idVersionScript = idVersionScript;
    }

    public ScriptWorkshop getIdScript() {
        return idScript;
    }

    public void setIdScript(ScriptWorkshop idScript) {
        this.idScript = idScript;
    }

    public String getVersionScript() {
        return versionScript;
    }

    public void setVersionScript(String versionScript) {
        this.versionScript = versionScript;
    }

    public String getNotaVersionScript() {
        return notaVersionScript;
    }

    public void setNotaVersionScript(String notaVersionScript) {
        this.notaVersionScript = notaVersionScript;
    }

    public String getNombreArchivoVersionScript() {
        return nombreArchivoVersionScript;
    }

    public void setNombreArchivoVersionScript(String nombreArchivoVersionScript) {
        this.nombreArchivoVersionScript = nombreArchivoVersionScript;
    }

    public String getRutaVersionScript() {
        return rutaVersionScript;
    }

    public void setRutaVersionScript(String rutaVersionScript) {
        this.rutaVersionScript = rutaVersionScript;
    }

    public Date getFechaAltaVersionScript() {
        return fechaAltaVersionScript;
    }

    public void setFechaAltaVersionScript(Date fechaAltaVersionScript) {
        this.fechaAltaVersionScript = fechaAltaVersionScript;
    }

    // Keeps the brand list out of the XML written for a version, while the JPA mapping of the list
    // stays in force.
    @XmlTransient
    public List<MarcaWorkshop> getMarcaWorkshopList() {
        return marcaWorkshopList;
    }

    public void setMarcaWorkshopList(List<MarcaWorkshop> marcaWorkshopList) {
        this.marcaWorkshopList = marcaWorkshopList;
    }

    // 0 while the id is null, otherwise the id's own hash, so equal ids always hash alike.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idVersionScript != null ? idVersionScript.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof as well and returns false.
        if (!(object instanceof VersionScriptWorkshop)) {
            return false;
        }
        VersionScriptWorkshop other = (VersionScriptWorkshop) object;
        // Ids 3 and 3 reach true, and 3 and 4 return false. Null and null reach true, so two
        // unsaved script versions are equal to each other.
        if ((this.idVersionScript == null && other.idVersionScript != null) || (this.idVersionScript != null && !this.idVersionScript.equals(other.idVersionScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the id only, without touching the script or the brand list.
        return "workshop.VersionScriptWorkshop[ idVersionScript=" + idVersionScript + " ]";
    }
}
