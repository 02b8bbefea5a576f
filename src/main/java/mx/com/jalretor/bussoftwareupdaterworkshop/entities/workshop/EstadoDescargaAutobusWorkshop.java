/*
 * Maps a row of estados_descarga_autobus in the jalretor_taller catalog that carries only its key.
 * A state can be referred to by building an instance from its id through the one-argument
 * constructor; because equals compares ids, such an instance matches the loaded row with that id.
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
import javax.xml.bind.annotation.XmlRootElement;

/**
 * State of a bus download: 4 exito, 5 problema, 6 cancelado.
 */
@Entity
@Table(name = "estados_descarga_autobus", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "EstadoDescargaAutobusWorkshop.findAll", query = "SELECT a FROM EstadoDescargaAutobusWorkshop a"),
    @NamedQuery(name = "EstadoDescargaAutobusWorkshop.findByIdEstadoDescargaAutobus", query = "SELECT a FROM EstadoDescargaAutobusWorkshop a WHERE a.idEstadoDescargaAutobus = :idEstadoDescargaAutobus")})
public class EstadoDescargaAutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // Marked as generated by the database identity column, yet the one-argument constructor can
    // also set it by hand.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_estado_descarga_autobus", nullable = false)
    private Integer idEstadoDescargaAutobus;

    public EstadoDescargaAutobusWorkshop() {
    }

    // For example, new EstadoDescargaAutobusWorkshop(5) equals any other instance whose id is 5
    // and hashes to 5.
    public EstadoDescargaAutobusWorkshop(Integer idEstadoDescargaAutobus) {
        this.idEstadoDescargaAutobus = idEstadoDescargaAutobus;
    }

    // The hash is the id's int value, or 0 when the id is null.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idEstadoDescargaAutobus != null ? idEstadoDescargaAutobus.hashCode() : 0);
        return hash;
    }

    // Null ids on both sides count as equal; a null argument or an object of another type gives
    // false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EstadoDescargaAutobusWorkshop)) {
            return false;
        }
        EstadoDescargaAutobusWorkshop other = (EstadoDescargaAutobusWorkshop) object;
        if ((this.idEstadoDescargaAutobus == null && other.idEstadoDescargaAutobus != null) || (this.idEstadoDescargaAutobus != null && !this.idEstadoDescargaAutobus.equals(other.idEstadoDescargaAutobus))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.EstadoDescargaAutobusWorkshop[ idEstadoDescargaAutobus=" + idEstadoDescargaAutobus + " ]";
    }
}
