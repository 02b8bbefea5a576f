/*
 * Maps one row of versiones_app in the jalretor_taller catalog: a required link to its
 * AppWorkshop, a version label, an optional note, a file name, a path, the day it was added, and a
 * list of MarcaWorkshop rows held in the marcas_versiones_app join table. This entity declares the
 * join table and so owns that many-to-many link: changes made to the list are what JPA writes to
 * or deletes from the join table at flush. Equality and hashing rest on the generated id alone, so
 * none of the other values take part in comparisons.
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
 * Version of an app in the workshop. ruta_version_app is the location the bus downloads the
 * file from.
 */
@Entity
@Table(name = "versiones_app", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdVersionApp expects its parameter bound as idVersionApp and yields at most one row,
    // the column being the key.
    @NamedQuery(name = "VersionAppWorkshop.findAll", query = "SELECT a FROM VersionAppWorkshop a"),
    @NamedQuery(name = "VersionAppWorkshop.findByIdVersionApp", query = "SELECT a FROM VersionAppWorkshop a WHERE a.idVersionApp = :idVersionApp")})
public class VersionAppWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY means the database assigns the key on insert, so it is null on a new instance.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_version_app", nullable = false)
    private Integer idVersionApp;
    // Required app: a version cannot be saved without one, and under JPA's default many-to-one
    // fetch the app is loaded together with the version.
    @JoinColumn(name = "id_app", referencedColumnName = "id_app", nullable = false)
    @ManyToOne(optional = false)
    private AppWorkshop idApp;
    @Basic(optional = false)
    @Column(name = "version_app", nullable = false, length = 20)
    private String versionApp;
    // The one optional text column, declared with 255 characters.
    @Column(name = "nota_version_app", length = 255)
    private String notaVersionApp;
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_app", nullable = false, length = 100)
    private String nombreArchivoVersionApp;
    @Basic(optional = false)
    @Column(name = "ruta_version_app", nullable = false, length = 255)
    private String rutaVersionApp;
    // Only the day is kept; a time of day set on the Date is lost once the row is reloaded.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_app", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionApp;
    // The brands this version is meant for; only buses of one of them download it.
    @JoinTable(name = "marcas_versiones_app", catalog = "jalretor_taller", schema = "", joinColumns = {
        @JoinColumn(name = "id_version_app", referencedColumnName = "id_version_app", nullable = false)}, inverseJoinColumns = {
        @JoinColumn(name = "id_marca", referencedColumnName = "id_marca", nullable = false)})
    @ManyToMany
    private List<MarcaWorkshop> marcaWorkshopList;

    public VersionAppWorkshop() {
    }

    public Integer getIdVersionApp() {
        return idVersionApp;
    }

    public void setIdVersionApp(Integer idVersionApp) {
        this.idVersionApp = idVersionApp;
    }

    public AppWorkshop getIdApp() {
        return idApp;
    }

    public void setIdApp(AppWorkshop idApp) {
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

    // @XmlTransient keeps the brand list out of the XML that JAXB produces for this entity, so
    // marshalling does not read the collection, which JPA loads lazily by default for
    // many-to-many.
    @XmlTransient
    public List<MarcaWorkshop> getMarcaWorkshopList() {
        return marcaWorkshopList;
    }

    // The list passed in is stored by reference and becomes the owning side's state; JPA rewrites
    // the join table from its contents at flush.
    public void setMarcaWorkshopList(List<MarcaWorkshop> marcaWorkshopList) {
        this.marcaWorkshopList = marcaWorkshopList;
    }

    // Version 21 hashes to 21; an unsaved version hashes to 0, so its hash changes after the
    // insert.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idVersionApp != null ? idVersionApp.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersionAppWorkshop)) {
            return false;
        }
        VersionAppWorkshop other = (VersionAppWorkshop) object;
        if ((this.idVersionApp == null && other.idVersionApp != null) || (this.idVersionApp != null && !this.idVersionApp.equals(other.idVersionApp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.VersionAppWorkshop[ idVersionApp=" + idVersionApp + " ]";
    }
}
