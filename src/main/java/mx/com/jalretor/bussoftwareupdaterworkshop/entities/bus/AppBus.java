/*
 * JPA entity for one application row in the apps table of the jalretor_autobus catalog. It has a
 * generated integer key, plus a name and a folder name that must each be unique, and it holds the
 * application's VersionAppBus rows. Equality and hashing use the key alone, and the XML binding
 * leaves out the version list.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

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

@Entity
@Table(name = "apps", catalog = "jalretor_autobus", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_app"}),
    @UniqueConstraint(columnNames = {"nombre_carpeta_app"})})
@XmlRootElement
@NamedQueries({
    // These named queries look up rows by each column; the queries on unique columns match at most
    // one row.
    @NamedQuery(name = "AppBus.findAll", query = "SELECT a FROM AppBus a"),
    @NamedQuery(name = "AppBus.findByIdApp", query = "SELECT a FROM AppBus a WHERE a.idApp = :idApp"),
    @NamedQuery(name = "AppBus.findByNombreApp", query = "SELECT a FROM AppBus a WHERE a.nombreApp = :nombreApp"),
    @NamedQuery(name = "AppBus.findByNombreCarpetaApp", query = "SELECT a FROM AppBus a WHERE a.nombreCarpetaApp = :nombreCarpetaApp")})
public class AppBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_app", nullable = false)
    private Integer idApp;
    @Basic(optional = false)
    @Column(name = "nombre_app", nullable = false, length = 60)
    private String nombreApp;
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_app", nullable = false, length = 60)
    private String nombreCarpetaApp;
    // mappedBy makes the idApp field of VersionAppBus the owner of the foreign key. With
    // CascadeType.ALL, persisting, merging or removing an app does the same to the versions in
    // this list.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idApp")
    private List<VersionAppBus> versionAppBusList;

    public AppBus() {
    }

    // Builds an instance that carries only the key, leaving the name and folder null.
    public AppBus(Integer idApp) {
        this.idApp = idApp;
    }

    public AppBus(Integer idApp, String nombreApp, String nombreCarpetaApp) {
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

    // XmlTransient keeps the version list out of XML output.
    @XmlTransient
    public List<VersionAppBus> getVersionAppBusList() {
        return versionAppBusList;
    }

    public void setVersionAppBusList(List<VersionAppBus> versionAppBusList) {
        this.versionAppBusList = versionAppBusList;
    }

    @Override
    public int hashCode() {
        // The hash depends only on idApp, so all instances without a key hash to 0.
        int hash = 0;
        hash += (idApp != null ? idApp.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof AppBus)) {
            return false;
        }
        AppBus other = (AppBus) object;
        // Two instances are equal when both keys are null or both keys are equal. Name and folder
        // are not compared, and any object that is not an AppBus, including null, is unequal.
        if ((this.idApp == null && other.idApp != null) || (this.idApp != null && !this.idApp.equals(other.idApp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.AppBus[ idApp=" + idApp + " ]";
    }
}
