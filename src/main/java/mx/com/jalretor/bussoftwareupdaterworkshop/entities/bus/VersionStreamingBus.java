/*
 * Maps one row of versiones_streaming in the jalretor_autobus catalog to an object that JPA loads
 * and saves and that JAXB can turn into XML. Each row points to exactly one StreamingBus and
 * carries a version label, an optional note, a file name, a folder and the day it was added.
 * Identity rests on the generated id alone: equals and hashCode read nothing else, so the other
 * values play no part in comparisons.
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
 * Version of a streaming installed on the bus. ruta_version_streaming is the folder of the
 * streaming on the bus.
 */
@Entity
@Table(name = "versiones_streaming", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // Both queries select whole entities; findByIdVersionStreaming needs its parameter bound under
    // the name idVersionStreaming and yields at most one row, since that column is the key.
    @NamedQuery(name = "VersionStreamingBus.findAll", query = "SELECT a FROM VersionStreamingBus a"),
    @NamedQuery(name = "VersionStreamingBus.findByIdVersionStreaming", query = "SELECT a FROM VersionStreamingBus a WHERE a.idVersionStreaming = :idVersionStreaming")})
public class VersionStreamingBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // With AUTO the persistence provider picks how the key is generated, so the id stays null on a
    // new instance until the provider assigns it.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_version_streaming", nullable = false)
    private Integer idVersionStreaming;
    // Required link: the row cannot be written while this is null, and under JPA's default a
    // many-to-one target is fetched eagerly along with the version.
    @JoinColumn(name = "id_streaming", referencedColumnName = "id_streaming", nullable = false)
    @ManyToOne(optional = false)
    private StreamingBus idStreaming;
    @Basic(optional = false)
    @Column(name = "version_streaming", nullable = false, length = 20)
    private String versionStreaming;
    // The only column here that may be null; it is declared with room for 255 characters.
    @Column(name = "nota_version_streaming", length = 255)
    private String notaVersionStreaming;
    @Basic(optional = false)
    @Column(name = "nombre_archivo_version_streaming", nullable = false, length = 100)
    private String nombreArchivoVersionStreaming;
    @Basic(optional = false)
    @Column(name = "ruta_version_streaming", nullable = false, length = 255)
    private String rutaVersionStreaming;
    // TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is not
    // read back after a reload.
    @Basic(optional = false)
    @Column(name = "fecha_alta_version_streaming", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaVersionStreaming;

    public VersionStreamingBus() {
    }

    public Integer getIdVersionStreaming() {
        return idVersionStreaming;
    }

    public void setIdVersionStreaming(Integer idVersionStreaming) {
        this.idVersionStreaming = idVersionStreaming;
    }

    public StreamingBus getIdStreaming() {
        return idStreaming;
    }

    public void setIdStreaming(StreamingBus idStreaming) {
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

    // Equals the id's own int value, because Integer.hashCode returns the int itself: id 7 gives
    // 7, and a null id gives 0. The hash changes when an id is assigned, so an unsaved instance
    // put in a hash set may not be found there afterwards.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idVersionStreaming != null ? idVersionStreaming.hashCode() : 0);
        return hash;
    }

    // Two instances match when both ids are null or both ids are equal; anything not of this type,
    // null included, fails the instanceof test and is unequal. So two new instances with no id yet
    // count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersionStreamingBus)) {
            return false;
        }
        VersionStreamingBus other = (VersionStreamingBus) object;
        if ((this.idVersionStreaming == null && other.idVersionStreaming != null) || (this.idVersionStreaming != null && !this.idVersionStreaming.equals(other.idVersionStreaming))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.VersionStreamingBus[ idVersionStreaming=" + idVersionStreaming + " ]";
    }
}
