/*
 * Maps a row of tipos_script in the jalretor_taller catalog: a generated key and a required label
 * of up to 60 characters. ScriptWorkshop points at these rows, and since equals and hashCode look
 * only at the key, a type with a given id is the same type whatever its label says.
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
 * Script type row of the workshop: 2 is an SQL script run on the bus database, 3 an executable.
 */
@Entity
@Table(name = "tipos_script", catalog = "jalretor_taller", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "TipoScriptWorkshop.findAll", query = "SELECT a FROM TipoScriptWorkshop a"),
    @NamedQuery(name = "TipoScriptWorkshop.findByIdTipoScript", query = "SELECT a FROM TipoScriptWorkshop a WHERE a.idTipoScript = :idTipoScript")})
public class TipoScriptWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    // Generated by the database through IDENTITY, and null until the insert.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_tipo_script", nullable = false)
    private Integer idTipoScript;
    // Label text, not null, declared with 60 characters; it takes no part in comparisons.
    @Basic(optional = false)
    @Column(name = "tipo_script", nullable = false, length = 60)
    private String tipoScript;

    public TipoScriptWorkshop() {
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

    // Type 2 hashes to 2; a null id hashes to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idTipoScript != null ? idTipoScript.hashCode() : 0);
        return hash;
    }

    // Two instances with id 2 are equal even with different labels, and two null ids are equal as
    // well.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoScriptWorkshop)) {
            return false;
        }
        TipoScriptWorkshop other = (TipoScriptWorkshop) object;
        if ((this.idTipoScript == null && other.idTipoScript != null) || (this.idTipoScript != null && !this.idTipoScript.equals(other.idTipoScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.TipoScriptWorkshop[ idTipoScript=" + idTipoScript + " ]";
    }
}
