/*
 * Maps a row of versiones_app: one stored version of an AppBus, with its version string, an
 * optional note, a file name, a folder path and the date it was registered. Each row must
 * reference its app through id_app. Equality, hashing and toString use only the generated id, so
 * two rows for the same app and version string are still distinct.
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
 * Version of a app installed on the bus. ruta_version_app is the folder of the
 * app on the bus.
 */
@Entity
@Table(name = "versiones_app", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdVersionApp binds idVersionApp; finding versions by app is not among the named
    // queries.
    @NamedQuery(name = "VersionAppBus.findAll", query = "SELECT a FROM VersionAppBus a"),
    @NamedQuery(name = "VersionAppBus.findByIdVersionApp", query = "SELECT a FROM VersionAppBus a WHERE a.idVersionApp = :idVersionApp")})
public class VersionAppBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // Generated under the provider's AUTO strategy when the row is persisted; null before that.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_version_app", nullable = false)
    private Integer idVersionApp;
    // Required many-to-one on id_app with AppBus as target; a version cannot be saved without its
    // app.
    @JoinColumn(name = "id_app", referencedColumnName = "id_app", nullable = false)
    @ManyToOne(optional = false)
    private AppBus idApp;
    // Stored as a string of up to 20 characters; nothing here parses or orders it.
    @Basic(optional = false)
    @Column(name = "version_app", nullable = false, length = 20)
    private String versionApp;
    // The only optional text column: no optional=false and nullable by default, so null is
    // allowed.
    @Column(name = "nota_version_app", length = 255)
    private String notaVersionApp;
    // Required, at most 100 characters, separate from the 255-character path column.
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_app", nullable = false, length = 100)
    private String nombreArchivoVersionApp;
    @Basic(optional = false)
    @Column(name = "ruta_version_app", nullable = false, length = 255)
    private String rutaVersionApp;
    // TemporalType.DATE stores only the calendar day, so a Date with a time of day comes back with
    // its time part cleared on reload.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_app", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionApp;

    public VersionAppBus() {
    }

    public Integer getIdVersionApp() {
        return idVersionApp;
    }

    public void setIdVersionApp(Integer idVersionApp) {
        this.idVersionApp = idVersionApp;
    }

    public AppBus getIdApp() {
        return idApp;
    }

    public void setIdApp(AppBus idApp) {
        this.idApp = idApp;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public String getNotaVersionApp() {
        return notaVersionApp;
    }

    public void setNotaVersionApp(String notaVersionApp) {
        this.notaVersionApp = notaVersionApp;
    }

    public String getNombreArchivoVersionApp() {
        return nombreArchivoVersionApp;
    }

    public void setNombreArchivoVersionApp(String nombreArchivoVersionApp) {
        this.nombreArchivoVersionApp = nombreArchivoVersionApp;
    }

    public String getRutaVersionApp() {
        return rutaVersionApp;
    }

    public void setRutaVersionApp(String rutaVersionApp) {
        this.rutaVersionApp = rutaVersionApp;
    }

    public Date getFechaAltaVersionApp() {
        return fechaAltaVersionApp;
    }

    public void setFechaAltaVersionApp(Date fechaAltaVersionApp) {
        this.fechaAltaVersionApp = fechaAltaVersionApp;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 40 hashes to 40; a null id hashes to 0.
        hash += (idVersionApp != null ? idVersionApp.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersionAppBus)) {
            return false;
        }
        VersionAppBus other = (VersionAppBus) object;
        // Only ids are compared, so app, version string and dates never affect equality.
        if ((this.idVersionApp == null && other.idVersionApp != null) || (this.idVersionApp != null && !this.idVersionApp.equals(other.idVersionApp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.VersionAppBus[ idVersionApp=" + idVersionApp + " ]";
    }
}
