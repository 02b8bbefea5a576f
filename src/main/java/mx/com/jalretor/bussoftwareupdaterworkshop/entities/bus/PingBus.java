/*
 * Maps a row of pings, each tied to one AutobusBus through the id_autobus foreign key, with its
 * own generated id deciding equality and hashing.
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

/**
 * Ping of a bus, the many side of AutobusBus.pingBusList.
 */
@Entity
@Table(name = "pings", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdPing needs idPing bound; neither query filters by bus.
    @NamedQuery(name = "PingBus.findAll", query = "SELECT a FROM PingBus a"),
    @NamedQuery(name = "PingBus.findByIdPing", query = "SELECT a FROM PingBus a WHERE a.idPing = :idPing")})
public class PingBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_ping", nullable = false)
    private Integer idPing;
    // Required many-to-one whose non-null join column id_autobus points at id_autobus of the bus,
    // so a ping cannot be stored without its bus.
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus", nullable = false)
    @ManyToOne(optional = false)
    private AutobusBus idAutobus;

    public PingBus() {
    }

    public Integer getIdPing() {
        return idPing;
    }

    public void setIdPing(Integer idPing) {
        this.idPing = idPing;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The bus link plays no part in hashing; id 9 gives 9 and null gives 0.
        hash += (idPing != null ? idPing.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PingBus)) {
            return false;
        }
        PingBus other = (PingBus) object;
        // Equality ignores idAutobus and compares only idPing, with two null ids counting as
        // equal.
        if ((this.idPing == null && other.idPing != null) || (this.idPing != null && !this.idPing.equals(other.idPing))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.PingBus[ idPing=" + idPing + " ]";
    }
}
