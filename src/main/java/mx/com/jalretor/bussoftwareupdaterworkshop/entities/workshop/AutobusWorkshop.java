/*
 * Maps a row of autobuses in the jalretor_taller catalog that holds nothing but its key, so the
 * entity serves as the target other workshop rows link to by id. It has no getter or setter; the
 * id enters through the one-argument constructor or through JPA.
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
 * Bus row of the workshop, with the same id as the autobuses row of the bus itself.
 */
@Entity
@Table(name = "autobuses", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "AutobusWorkshop.findAll", query = "SELECT a FROM AutobusWorkshop a"),
    @NamedQuery(name = "AutobusWorkshop.findByIdAutobus", query = "SELECT a FROM AutobusWorkshop a WHERE a.idAutobus = :idAutobus")})
public class AutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY leaves key generation to the database's auto-increment column, so an instance made
    // with the no-argument constructor has a null id until it is inserted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_autobus", nullable = false)
    private Integer idAutobus;

    public AutobusWorkshop() {
    }

    // Builds an instance for a known id; it equals any loaded instance that carries the same id.
    public AutobusWorkshop(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idAutobus != null ? idAutobus.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AutobusWorkshop)) {
            return false;
        }
        AutobusWorkshop other = (AutobusWorkshop) object;
        if ((this.idAutobus == null && other.idAutobus != null) || (this.idAutobus != null && !this.idAutobus.equals(other.idAutobus))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.AutobusWorkshop[ idAutobus=" + idAutobus + " ]";
    }
}
