/*
 * Maps a row of marcas in the jalretor_taller catalog that holds just its key, read and written
 * through one getter and setter. VersionAppWorkshop lists these rows through its join table, and
 * list operations such as contains or remove rely on the id-only equals below.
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
 * Brand row of the workshop. Each version lists the brands it is meant for.
 */
@Entity
@Table(name = "marcas", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "MarcaWorkshop.findAll", query = "SELECT a FROM MarcaWorkshop a"),
    @NamedQuery(name = "MarcaWorkshop.findByIdMarca", query = "SELECT a FROM MarcaWorkshop a WHERE a.idMarca = :idMarca")})
public class MarcaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert through IDENTITY, and null until that insert runs.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_marca", nullable = false)
    private Integer idMarca;

    public MarcaWorkshop() {
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    // The hash is 0 for a null id and the id's int value otherwise, so brand 3 hashes to 3.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idMarca != null ? idMarca.hashCode() : 0);
        return hash;
    }

    // Any two brands with equal ids are equal, and so are two with null ids.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MarcaWorkshop)) {
            return false;
        }
        MarcaWorkshop other = (MarcaWorkshop) object;
        if ((this.idMarca == null && other.idMarca != null) || (this.idMarca != null && !this.idMarca.equals(other.idMarca))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.MarcaWorkshop[ idMarca=" + idMarca + " ]";
    }
}
