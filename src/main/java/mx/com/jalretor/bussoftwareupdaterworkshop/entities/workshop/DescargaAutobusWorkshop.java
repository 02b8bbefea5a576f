/*
 * Maps one row of descargas_autobus in the jalretor_taller catalog, tying a bus to a download
 * state and a day. Both links are required, so a caller must set the bus and the state before the
 * row can be written, and under JPA's default for many-to-one both are fetched together with the
 * row. Equality and hashing look only at the generated id.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop;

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
 * Outcome of one update run of a bus, recorded in the workshop.
 */
@Entity
@Table(name = "descargas_autobus", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "DescargaAutobusWorkshop.findAll", query = "SELECT a FROM DescargaAutobusWorkshop a"),
    @NamedQuery(name = "DescargaAutobusWorkshop.findByIdDescargaAutobus", query = "SELECT a FROM DescargaAutobusWorkshop a WHERE a.idDescargaAutobus = :idDescargaAutobus")})
public class DescargaAutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_descarga_autobus", nullable = false)
    private Integer idDescargaAutobus;
    // Required: nullable=false on the join column and optional=false on the relation both mean the
    // row cannot be written without a bus.
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus", nullable = false)
    @ManyToOne(optional = false)
    private AutobusWorkshop idAutobus;
    // Same rule for the state; the state's key is what is stored in id_estado_descarga_autobus.
    @JoinColumn(name = "id_estado_descarga_autobus", referencedColumnName = "id_estado_descarga_autobus", nullable = false)
    @ManyToOne(optional = false)
    private EstadoDescargaAutobusWorkshop idEstadoDescargaAutobus;
    // Stored as a day only: the time part of the Date is dropped, so two runs on the same day
    // carry the same value here.
    @Basic(optional = false)
    @Column(name = "fecha_descarga_autobus", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date fechaDescargaAutobus;

    public DescargaAutobusWorkshop() {
    }

    public Integer getIdDescargaAutobus() {
        return idDescargaAutobus;
    }

    public void setIdDescargaAutobus(Integer idDescargaAutobus) {
        this.idDescargaAutobus = idDescargaAutobus;
    }

    public AutobusWorkshop getIdAutobus() {
        return idAutobus;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public EstadoDescargaAutobusWorkshop getIdEstadoDescargaAutobus() {
        return idEstadoDescargaAutobus;
    }

    public void setIdEstadoDescargaAutobus(EstadoDescargaAutobusWorkshop idEstadoDescargaAutobus) {
        this.idEstadoDescargaAutobus = idEstadoDescargaAutobus;
    }

    public Date getFechaDescargaAutobus() {
        return fechaDescargaAutobus;
    }

    public void setFechaDescargaAutobus(Date fechaDescargaAutobus) {
        this.fechaDescargaAutobus = fechaDescargaAutobus;
    }

    // An id of 12 hashes to 12; before insert the id is null and the hash is 0, so the value
    // shifts once the database assigns the key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idDescargaAutobus != null ? idDescargaAutobus.hashCode() : 0);
        return hash;
    }

    // Bus, state and day are ignored; only the ids decide, and two unsaved records with null ids
    // are equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DescargaAutobusWorkshop)) {
            return false;
        }
        DescargaAutobusWorkshop other = (DescargaAutobusWorkshop) object;
        if ((this.idDescargaAutobus == null && other.idDescargaAutobus != null) || (this.idDescargaAutobus != null && !this.idDescargaAutobus.equals(other.idDescargaAutobus))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.DescargaAutobusWorkshop[ idDescargaAutobus=" + idDescargaAutobus + " ]";
    }
}
