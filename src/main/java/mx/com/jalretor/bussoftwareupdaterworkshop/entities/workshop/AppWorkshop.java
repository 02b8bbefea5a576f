/*
 * JPA entity for a row of the apps table, also exposed as an XML root element. The database
 * assigns idApp on insert, both names are required strings of at most 60 characters, and each app
 * holds VersionAppWorkshop rows linked through their idApp field, with every entity operation
 * cascading to them. Equality and hashing rest on idApp alone.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * App row in the apps table of the jalretor_taller catalog. Both nombre_app and
 * nombre_carpeta_app are unique, so inserting a duplicate of either fails at the database.
 */
@Entity
@Table(name = "apps", catalog = "jalretor_taller", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_app"})
    , @UniqueConstraint(columnNames = {"nombre_carpeta_app"})})
@XmlRootElement
@NamedQueries({
    // Each query matches one field exactly; because both names are unique, the name lookups return
    // at most one row. Callers must bind the parameter names written after the colons.
    @NamedQuery(name = "AppWorkshop.findAll", query = "SELECT a FROM AppWorkshop a")
    , @NamedQuery(name = "AppWorkshop.findByIdApp", query = "SELECT a FROM AppWorkshop a WHERE a.idApp = :idApp")
    , @NamedQuery(name = "AppWorkshop.findByNombreApp", query = "SELECT a FROM AppWorkshop a WHERE a.nombreApp = :nombreApp")
    , @NamedQuery(name = "AppWorkshop.findByNombreCarpetaApp", query = "SELECT a FROM AppWorkshop a WHERE a.nombreCarpetaApp = :nombreCarpetaApp")})
public class AppWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY leaves idApp null on a new instance until the insert runs and the database returns
    // the key.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_app", nullable = false)
    private Integer idApp;
    @Basic(optional = false)
    @Column(name = "nombre_app", nullable = false, length = 60)
    private String nombreApp;
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_app", nullable = false, length = 60)
    private String nombreCarpetaApp;
    // With mappedBy, the idApp field in VersionAppWorkshop holds the link, so the link is stored
    // from that side; CascadeType.ALL carries persist, merge, remove and refresh of an app on to
    // each listed version.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idApp")
    private List<VersionAppWorkshop> versionAppWorkshopList;

    public AppWorkshop() {
    }

    // Sets only the key, which is enough for equals and hashCode to match a loaded row with the
    // same id; both names stay null.
    public AppWorkshop(Integer idApp) {
        this.idApp = idApp;
    }

    public AppWorkshop(Integer idApp, String nombreApp, String nombreCarpetaApp) {
        this.idApp = idApp;
        this.nombreApp = nombreApp;
        this.nombreCarpetaApp = nombreCarpetaApp;
    }

    public Integer getIdApp() {
        return idApp;
    }

    public void setIdApp(Integer idApp) {
        this.idApp = idApp;
    }

    public String getNombreApp() {
        return nombreApp;
    }

    public void setNombreApp(String nombreApp) {
        this.nombreApp = nombreApp;
    }

    public String getNombreCarpetaApp() {
        return nombreCarpetaApp;
    }

    public void setNombreCarpetaApp(String nombreCarpetaApp) {
        this.nombreCarpetaApp = nombreCarpetaApp;
    }

    // Keeps the list out of XML output, so marshalling an app does not follow versions that point
    // back to it.
    @XmlTransient
    public List<VersionAppWorkshop> getVersionAppWorkshopList() {
        return versionAppWorkshopList;
    }

    public void setVersionAppWorkshopList(List<VersionAppWorkshop> versionAppWorkshopList) {
        this.versionAppWorkshopList = versionAppWorkshopList;
    }

    // The hash comes from idApp alone and is 0 when it is null; for example, an idApp of 7 hashes
    // to 7, consistent with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idApp != null ? idApp.hashCode() : 0);
        return hash;
    }

    // Only instanceof and idApp decide the result: a null argument or any other type gives false,
    // set ids are compared with Integer.equals, and two instances that both lack an id count as
    // equal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof AppWorkshop)) {
            return false;
        }
        AppWorkshop other = (AppWorkshop) object;
        if ((this.idApp == null && other.idApp != null) || (this.idApp != null && !this.idApp.equals(other.idApp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.AppWorkshop[ idApp=" + idApp + " ]";
    }
    
}
