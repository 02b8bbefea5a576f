/*
 * Maps a row of streamings in the jalretor_taller catalog: a generated key and two required names,
 * each declared with 60 characters. The unique constraints take effect through schema generation
 * or the database itself, which then refuses a second row with either name when the insert or
 * update is flushed. Only the key takes part in equals and hashCode.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Streaming row of the workshop. Name and folder name must each be unique.
 */
@Entity
@Table(name = "streamings", catalog = "jalretor_taller", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_streaming"}),
    @UniqueConstraint(columnNames = {"nombre_carpeta_streaming"})})
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "StreamingWorkshop.findAll", query = "SELECT a FROM StreamingWorkshop a"),
    @NamedQuery(name = "StreamingWorkshop.findByIdStreaming", query = "SELECT a FROM StreamingWorkshop a WHERE a.idStreaming = :idStreaming")})
public class StreamingWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // Filled by the database's identity column on insert, and null before that.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_streaming", nullable = false)
    private Integer idStreaming;
    // Not null, at most 60 characters as declared.
    @Basic(optional = false)
    @Column(name = "nombre_streaming", nullable = false, length = 60)
    private String nombreStreaming;
    // Same rules as the streaming name.
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_streaming", nullable = false, length = 60)
    private String nombreCarpetaStreaming;

    public StreamingWorkshop() {
    }

    public Integer getIdStreaming() {
        return idStreaming;
    }

    public void setIdStreaming(Integer idStreaming) {
        this.idStreaming = idStreaming;
    }

    public String getNombreStreaming() {
        return nombreStreaming;
    }

    public void setNombreStreaming(String nombreStreaming) {
        this.nombreStreaming = nombreStreaming;
    }

    public String getNombreCarpetaStreaming() {
        return nombreCarpetaStreaming;
    }

    public void setNombreCarpetaStreaming(String nombreCarpetaStreaming) {
        this.nombreCarpetaStreaming = nombreCarpetaStreaming;
    }

    // Streaming 4 hashes to 4; a null id hashes to 0, so the hash moves when the row is first
    // inserted.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idStreaming != null ? idStreaming.hashCode() : 0);
        return hash;
    }

    // Names are ignored: equal ids, or two null ids, make two instances equal, while null or
    // another type makes them unequal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StreamingWorkshop)) {
            return false;
        }
        StreamingWorkshop other = (StreamingWorkshop) object;
        if ((this.idStreaming == null && other.idStreaming != null) || (this.idStreaming != null && !this.idStreaming.equals(other.idStreaming))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.StreamingWorkshop[ idStreaming=" + idStreaming + " ]";
    }
}
