/*
 * Maps a row of versiones_streaming in the jalretor_taller catalog to an object that JPA loads and
 * saves and that JAXB can write as XML. Each version belongs to exactly one streaming through
 * id_streaming. It is linked to any number of brands through the marcas_versiones_streaming join
 * table, whose rows follow marcaWorkshopList. The database assigns the id on insert, and until
 * then it is null. equals and hashCode compare that id only, so the other fields never affect
 * equality.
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
 * Version of a streaming in the workshop. ruta_version_streaming is the location the bus
 * downloads the file from.
 */
@Entity
@Table(name = "versiones_streaming", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    // findAll returns every streaming version. findByIdVersionStreaming requires
    // idVersionStreaming to be set, and returns zero or one row because that column is the primary
    // key.
    @NamedQuery(name = "VersionStreamingWorkshop.findAll", query = "SELECT a FROM VersionStreamingWorkshop a"),
    @NamedQuery(name = "VersionStreamingWorkshop.findByIdVersionStreaming", query = "SELECT a FROM VersionStreamingWorkshop a WHERE a.idVersionStreaming = :idVersionStreaming")})
public class VersionStreamingWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // The column's auto-increment fills this on insert under IDENTITY, so an object built with new
    // carries null until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_version_streaming", nullable = false)
    private Integer idVersionStreaming;
    // Both optional = false and nullable = false apply, so a version cannot be stored without its
    // streaming.
    @JoinColumn(name = "id_streaming", referencedColumnName = "id_streaming", nullable = false)
    @ManyToOne(optional = false)
    private StreamingWorkshop idStreaming;
    @Basic(optional = false)
    @Column(name = "version_streaming", nullable = false, length = 20)
    private String versionStreaming;
    // The note alone may be left null. The version, file name and location must be present and fit
    // in 20, 100 and 255 characters.
    @Column(name = "nota_version_streaming", length = 255)
    private String notaVersionStreaming;
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_streaming", nullable = false, length = 100)
    private String nombreArchivoVersionStreaming;
    @Basic(optional = false)
    @Column(name = "ruta_version_streaming", nullable = false, length = 255)
    private String rutaVersionStreaming;
    // TemporalType.DATE keeps the day only, so a time of day set in the Date does not survive a
    // save.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_streaming", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionStreaming;
    // The brands this version is meant for; only buses of one of them download it.
    @JoinTable(name = "marcas_versiones_streaming", catalog = "jalretor_taller", schema = "", joinColumns = {
        @JoinColumn(name = "id_version_streaming", referencedColumnName = "id_version_streaming", nullable = false)}, inverseJoinColumns = {
        @JoinColumn(name = "id_marca", referencedColumnName = "id_marca", nullable = false)})
    @ManyToMany
    private List<MarcaWorkshop> marcaWorkshopList;

    public VersionStreamingWorkshop() {
    }

    public Integer getIdVersionStreaming() {
        return idVersionStreaming;
    }

    public void setIdVersionStreaming(Integer idVersionStreaming) {
        this.idVersionStreaming = idVersionStreaming;
    }

    public StreamingWorkshop getIdStreaming() {
        return idStreaming;
    }

    public void setIdStreaming(StreamingWorkshop idStreaming) {
        this.idStreaming = idStreaming;
    }

    public String getVersionStreaming() {
        return versionStreaming;
    }

    public void setVersionStreaming(String versionStreaming) {
        this.versionStreaming = versionStreaming;
    }

    public String getNotaVersionStreaming() {
        return notaVersionStreaming;
    }

    public void setNotaVersionStreaming(String notaVersionStreaming) {
        this.notaVersionStreaming = notaVersionStreaming;
    }

    public String getNombreArchivoVersionStreaming() {
        return nombreArchivoVersionStreaming;
    }

    public void setNombreArchivoVersionStreaming(String nombreArchivoVersionStreaming) {
        this.nombreArchivoVersionStreaming = nombreArchivoVersionStreaming;
    }

    public String getRutaVersionStreaming() {
        return rutaVersionStreaming;
    }

    public void setRutaVersionStreaming(String rutaVersionStreaming) {
        this.rutaVersionStreaming = rutaVersionStreaming;
    }

    public Date getFechaAltaVersionStreaming() {
        return fechaAltaVersionStreaming;
    }

    public void setFechaAltaVersionStreaming(Date fechaAltaVersionStreaming) {
        this.fechaAltaVersionStreaming = fechaAltaVersionStreaming;
    }

    // The brand list is skipped when a version is written as XML, but it stays mapped for JPA.
    @XmlTransient
    public List<MarcaWorkshop> getMarcaWorkshopList() {
        return marcaWorkshopList;
    }

    public void setMarcaWorkshopList(List<MarcaWorkshop> marcaWorkshopList) {
        this.marcaWorkshopList = marcaWorkshopList;
    }

    // The hash is the id's hash, or 0 for an unsaved version, which keeps hashCode consistent with
    // equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idVersionStreaming != null ? idVersionStreaming.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not this class, null included, is unequal.
        if (!(object instanceof VersionStreamingWorkshop)) {
            return false;
        }
        VersionStreamingWorkshop other = (VersionStreamingWorkshop) object;
        // Ids 9 and 9 give true, and 9 against 10 or against null gives false. Null against null
        // gives true, so unsaved streaming versions are all equal to one another.
        if ((this.idVersionStreaming == null && other.idVersionStreaming != null) || (this.idVersionStreaming != null && !this.idVersionStreaming.equals(other.idVersionStreaming))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the id alone, so neither the streaming nor the brands are read to build the text.
        return "workshop.VersionStreamingWorkshop[ idVersionStreaming=" + idVersionStreaming + " ]";
    }
}
