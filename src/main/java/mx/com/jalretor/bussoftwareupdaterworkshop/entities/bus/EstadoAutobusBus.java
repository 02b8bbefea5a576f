/*
 * Maps one row of estados_autobus in the jalretor_autobus catalog to an object whose only column
 * is its generated id, which also drives its equality, hash and text form.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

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
 * State of a bus, required by AutobusBus.
 */
@Entity
@Table(name = "estados_autobus", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findAll returns every row; findByIdEstadoAutobus needs the parameter idEstadoAutobus bound
    // before it runs.
    @NamedQuery(name = "EstadoAutobusBus.findAll", query = "SELECT a FROM EstadoAutobusBus a"),
    @NamedQuery(name = "EstadoAutobusBus.findByIdEstadoAutobus", query = "SELECT a FROM EstadoAutobusBus a WHERE a.idEstadoAutobus = :idEstadoAutobus")})
public class EstadoAutobusBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // AUTO leaves the key strategy to the persistence provider, so the id stays null until the
    // entity is persisted unless the setter fills it.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_estado_autobus", nullable = false)
    private Integer idEstadoAutobus;

    public EstadoAutobusBus() {
    }

    public Integer getIdEstadoAutobus() {
        return idEstadoAutobus;
    }

    public void setIdEstadoAutobus(Integer idEstadoAutobus) {
        this.idEstadoAutobus = idEstadoAutobus;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An Integer hashes to its own value, so id 4 gives 4 and a null id gives 0.
        hash += (idEstadoAutobus != null ? idEstadoAutobus.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EstadoAutobusBus)) {
            return false;
        }
        EstadoAutobusBus other = (EstadoAutobusBus) object;
        // Only ids are compared: two instances with null ids count as equal, and a null id never
        // equals a set one.
        if ((this.idEstadoAutobus == null && other.idEstadoAutobus != null) || (this.idEstadoAutobus != null && !this.idEstadoAutobus.equals(other.idEstadoAutobus))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.EstadoAutobusBus[ idEstadoAutobus=" + idEstadoAutobus + " ]";
    }
}
