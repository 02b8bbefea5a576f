/*
 * Maps a row of marcas to an object holding just its generated idMarca; identity, hash and
 * toString all derive from that one value.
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
 * Brand of a bus. Its id chooses which workshop versions reach the bus.
 */
@Entity
@Table(name = "marcas", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdMarca needs idMarca bound; findAll takes no parameters.
    @NamedQuery(name = "MarcaBus.findAll", query = "SELECT a FROM MarcaBus a"),
    @NamedQuery(name = "MarcaBus.findByIdMarca", query = "SELECT a FROM MarcaBus a WHERE a.idMarca = :idMarca")})
public class MarcaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    // Generated by the provider's AUTO strategy on persist, so a new instance carries null until
    // then unless the setter fills it.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_marca", nullable = false)
    private Integer idMarca;

    public MarcaBus() {
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, e.g. id 12 gives 12; null gives 0, which keeps it consistent
        // with equals.
        hash += (idMarca != null ? idMarca.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MarcaBus)) {
            return false;
        }
        MarcaBus other = (MarcaBus) object;
        // A null id only equals another null id; a set id is compared with Integer.equals, so 3
        // equals 3 whatever the boxed instances are.
        if ((this.idMarca == null && other.idMarca != null) || (this.idMarca != null && !this.idMarca.equals(other.idMarca))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.MarcaBus[ idMarca=" + idMarca + " ]";
    }
}
