/*
 * Maps a row of versiones_script: one version of a ScriptBus with version string, optional note,
 * file name, folder path and registration date. The script link is required and owned here through
 * id_script. Equality, hashing and toString rest on the generated id only.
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
 * Version of a script installed on the bus. ruta_version_script is the folder of the
 * script on the bus.
 */
@Entity
@Table(name = "versiones_script", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdVersionScript needs idVersionScript bound; neither query filters by script.
    @NamedQuery(name = "VersionScriptBus.findAll", query = "SELECT a FROM VersionScriptBus a"),
    @NamedQuery(name = "VersionScriptBus.findByIdVersionScript", query = "SELECT a FROM VersionScriptBus a WHERE a.idVersionScript = :idVersionScript")})
public class VersionScriptBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // Filled by the provider under AUTO on persist; a fresh instance holds null.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_version_script", nullable = false)
    private Integer idVersionScript;
    // Required many-to-one on the non-null column id_script; no cascade is declared, so the
    // referenced ScriptBus must already be stored.
    @JoinColumn(name = "id_script", referencedColumnName = "id_script", nullable = false)
    @ManyToOne(optional = false)
    private ScriptBus idScript;
    // Required text of at most 20 characters, never parsed here.
    @Basic(optional = false)
    @Column(name = "version_script", nullable = false, length = 20)
    private String versionScript;
    // Nullable, so a version may carry no note.
    @Column(name = "nota_version_script", length = 255)
    private String notaVersionScript;
    // Required and at most 100 characters; separate from the path, which allows 255.
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_script", nullable = false, length = 100)
    private String nombreArchivoVersionScript;
    @Basic(optional = false)
    @Column(name = "ruta_version_script", nullable = false, length = 255)
    private String rutaVersionScript;
    // The DATE mapping keeps the day only, so a Date set to a time of day reloads with its time
    // dropped.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_script", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionScript;

    // The only constructor; all fields start null, including the required script link and the
    // required strings.
    public VersionScriptBus() {
    }

    public Integer getIdVersionScript() {
        return idVersionScript;
    }

    public void setIdVersionScript(Integer idVersionScript) {
        this.idVersionScript = idVersionScript;
    }

    public ScriptBus getIdScript() {
        return idScript;
    }

    // On a managed instance, the new script is written to id_script at flush.
    public void setIdScript(ScriptBus idScript) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 8 hashes to 8 and null to 0.
        hash += (idVersionScript != null ? idVersionScript.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersionScriptBus)) {
            return false;
        }
        VersionScriptBus other = (VersionScriptBus) object;
        // A null id equals only a null id; script, version and dates are ignored.
        if ((this.idVersionScript == null && other.idVersionScript != null) || (this.idVersionScript != null && !this.idVersionScript.equals(other.idVersionScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Output carries only the id, e.g. bus.VersionScriptBus[ idVersionScript=8 ].
        return "bus.VersionScriptBus[ idVersionScript=" + idVersionScript + " ]";
    }
}
