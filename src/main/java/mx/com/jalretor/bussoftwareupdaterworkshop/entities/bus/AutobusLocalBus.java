/*
 * JPA entity for the autobus_local table, where each row links a generated key to one AutobusBus.
 * VersionStreamingDAO reads this table with getSingleResult, so that code expects exactly one row.
 * Equality and hashing use the key alone.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

import java.io.Serializable;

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
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "autobus_local", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "AutobusLocalBus.findAll", query = "SELECT a FROM AutobusLocalBus a"),
    @NamedQuery(name = "AutobusLocalBus.findByIdAutobusLocal", query = "SELECT a FROM AutobusLocalBus a WHERE a.idAutobusLocal = :idAutobusLocal")})
public class AutobusLocalBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_autobus_local", nullable = false)
    private Integer idAutobusLocal;
    // This link is required: optional = false and nullable = false mean a local row cannot be
    // saved without a bus, which the DAO follows to reach the brand.
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus", nullable = false)
    @ManyToOne(optional = false)
    private AutobusBus idAutobus;

    // JPA uses the no-argument constructor when it loads rows.
    public AutobusLocalBus() {
    }

    // Creates an instance with only the key, leaving the required bus link null.
    public AutobusLocalBus(Integer idAutobusLocal) {
        this.idAutobusLocal = idAutobusLocal;
    }

    public Integer getIdAutobusLocal() {
        return idAutobusLocal;
    }

    public void setIdAutobusLocal(Integer idAutobusLocal) {
        this.idAutobusLocal = idAutobusLocal;
    }

    public AutobusBus getIdAutobus() {
        return idAutobus;
    }

    public void setIdAutobus(AutobusBus idAutobus) {
        this.idAutobus = idAutobus;
    }

    @Override
    public int hashCode() {
        // The hash comes from idAutobusLocal alone, so unsaved instances hash to 0.
        int hash = 0;
        hash += (idAutobusLocal != null ? idAutobusLocal.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof AutobusLocalBus)) {
            return false;
        }
        AutobusLocalBus other = (AutobusLocalBus) object;
        // Two instances are equal when both keys are null or both keys are equal; the linked bus
        // is not compared.
        if ((this.idAutobusLocal == null && other.idAutobusLocal != null) || (this.idAutobusLocal != null && !this.idAutobusLocal.equals(other.idAutobusLocal))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.AutobusLocalBus[ idAutobusLocal=" + idAutobusLocal + " ]";
    }
}
