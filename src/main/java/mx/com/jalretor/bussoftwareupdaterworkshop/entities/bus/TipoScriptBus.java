/*
 * Maps a row of tipos_script: a generated id, a required type label up to 60 characters, and the
 * inverse list of ScriptBus rows whose idTipoScript points to it. Persistence operations on a type
 * cascade to those scripts.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Script types on the bus database, copied from the workshop with the same ids.
 */
@Entity
@Table(name = "tipos_script", catalog = "jalretor_autobus", schema = "")
@XmlRootElement
@NamedQueries({
    // findByIdTipoScript needs idTipoScript bound.
    @NamedQuery(name = "TipoScriptBus.findAll", query = "SELECT a FROM TipoScriptBus a"),
    @NamedQuery(name = "TipoScriptBus.findByIdTipoScript", query = "SELECT a FROM TipoScriptBus a WHERE a.idTipoScript = :idTipoScript")})
public class TipoScriptBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_tipo_script", nullable = false)
    private Integer idTipoScript;
    // Required label; length 60 sizes the column and is not checked by the setter.
    @Basic(optional = false)
    @Column(name = "tipo_script", nullable = false, length = 60)
    private String tipoScript;
    // Inverse side: ScriptBus.idTipoScript owns the foreign key, so adding to this list alone does
    // not link a script. CascadeType.ALL means persisting, merging or removing a type does the
    // same to the scripts in the list, so removing a type also removes its scripts.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idTipoScript")
    private List<ScriptBus> scriptBusList;

    public TipoScriptBus() {
    }

    // Sets only the id; tipoScript stays null, so it must be set before a new row is inserted.
    public TipoScriptBus(Integer idTipoScript) {
        this.idTipoScript = idTipoScript;
    }

    public Integer getIdTipoScript() {
        return idTipoScript;
    }

    public void setIdTipoScript(Integer idTipoScript) {
        this.idTipoScript = idTipoScript;
    }

    public String getTipoScript() {
        return tipoScript;
    }

    public void setTipoScript(String tipoScript) {
        this.tipoScript = tipoScript;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 2 hashes to 2; the label and the list are ignored.
        hash += (idTipoScript != null ? idTipoScript.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoScriptBus)) {
            return false;
        }
        TipoScriptBus other = (TipoScriptBus) object;
        // Equality goes by id only; two unsaved types with null ids are equal.
        if ((this.idTipoScript == null && other.idTipoScript != null) || (this.idTipoScript != null && !this.idTipoScript.equals(other.idTipoScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.TipoScriptBus[ idTipoScript=" + idTipoScript + " ]";
    }
}
