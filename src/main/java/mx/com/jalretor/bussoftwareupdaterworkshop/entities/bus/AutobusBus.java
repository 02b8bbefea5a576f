/*
 * JPA entity for one bus row in the autobuses table. A bus is identified by a generated integer
 * key and by a number that is unique within its brand. Each bus must point to one MarcaBus brand
 * and one EstadoAutobusBus state. It also holds lists of AutobusLocalBus and PingBus rows, and
 * changes to the bus cascade to them. VersionStreamingDAO reaches the bus's brand through this
 * entity to choose matching workshop versions. Equality and hashing use the key alone.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The composite unique constraint lets two brands reuse the same bus number, but never two buses
 * of the same brand.
 */
@Entity
@Table(name = "autobuses", catalog = "jalretor_autobus", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"id_marca", "numero_autobus"})})
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "AutobusBus.findAll", query = "SELECT a FROM AutobusBus a"),
    @NamedQuery(name = "AutobusBus.findByIdAutobus", query = "SELECT a FROM AutobusBus a WHERE a.idAutobus = :idAutobus"),
    @NamedQuery(name = "AutobusBus.findByNumeroAutobus", query = "SELECT a FROM AutobusBus a WHERE a.numeroAutobus = :numeroAutobus"),
    @NamedQuery(name = "AutobusBus.findByFechaAltaAutobus", query = "SELECT a FROM AutobusBus a WHERE a.fechaAltaAutobus = :fechaAltaAutobus")})
public class AutobusBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_autobus", nullable = false)
    private Integer idAutobus;
    @Basic(optional = false)
    @Column(name = "numero_autobus", nullable = false, length = 50)
    private String numeroAutobus;
    // TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
    // when stored.
    @Basic(optional = false)
    @Column(name = "fecha_alta_autobus", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaAltaAutobus;
    // Both lists are mapped by an idAutobus field on the child entity, which holds the foreign
    // key. CascadeType.ALL carries persist, merge and remove from the bus to its children.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idAutobus")
    private List<AutobusLocalBus> autobusLocalBusList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idAutobus")
    private List<PingBus> pingBusList;
    // optional = false and nullable = false make the brand and the state required, so a bus cannot
    // be saved without both.
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca", nullable = false)
    @ManyToOne(optional = false)
    private MarcaBus idMarca;
    @JoinColumn(name = "id_estado_autobus", referencedColumnName = "id_estado_autobus", nullable = false)
    @ManyToOne(optional = false)
    private EstadoAutobusBus idEstadoAutobus;

    public AutobusBus() {
    }

    public AutobusBus(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    // Sets only the three basic columns; brand and state must still be set before persisting,
    // since both are required.
    public AutobusBus(Integer idAutobus, String numeroAutobus, Date fechaAltaAutobus) {
        this.idAutobus = idAutobus;
        this.numeroAutobus = numeroAutobus;
        this.fechaAltaAutobus = fechaAltaAutobus;
    }

    public Integer getIdAutobus() {
        return idAutobus;
    }

    public void setIdAutobus(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    public String getNumeroAutobus() {
        return numeroAutobus;
    }

    public void setNumeroAutobus(String numeroAutobus) {
        this.numeroAutobus = numeroAutobus;
    }

    public Date getFechaAltaAutobus() {
        return fechaAltaAutobus;
    }

    public void setFechaAltaAutobus(Date fechaAltaAutobus) {
        this.fechaAltaAutobus = fechaAltaAutobus;
    }

    // Both child lists are left out of XML output.
    @XmlTransient
    public List<AutobusLocalBus> getAutobusLocalBusList() {
        return autobusLocalBusList;
    }

    public void setAutobusLocalBusList(List<AutobusLocalBus> autobusLocalBusList) {
        this.autobusLocalBusList = autobusLocalBusList;
    }

    @XmlTransient
    public List<PingBus> getPingBusList() {
        return pingBusList;
    }

    public void setPingBusList(List<PingBus> pingBusList) {
        this.pingBusList = pingBusList;
    }

    public MarcaBus getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(MarcaBus idMarca) {
        this.idMarca = idMarca;
    }

    public EstadoAutobusBus getIdEstadoAutobus() {
        return idEstadoAutobus;
    }

    public void setIdEstadoAutobus(EstadoAutobusBus idEstadoAutobus) {
        this.idEstadoAutobus = idEstadoAutobus;
    }

    @Override
    public int hashCode() {
        // The hash comes from idAutobus alone, so unsaved instances hash to 0.
        int hash = 0;
        hash += (idAutobus != null ? idAutobus.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof AutobusBus)) {
            return false;
        }
        AutobusBus other = (AutobusBus) object;
        // Two instances are equal when both keys are null or both keys are equal; number, date,
        // brand and state are ignored.
        if ((this.idAutobus == null && other.idAutobus != null) || (this.idAutobus != null && !this.idAutobus.equals(other.idAutobus))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.AutobusBus[ idAutobus=" + idAutobus + " ]";
    }
}
