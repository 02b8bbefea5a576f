/*
 * Maps a row of scripts: a generated id, a required link to its TipoScriptBus, and a script name
 * and folder name of up to 60 characters each. TipoScriptBus lists its scripts through this link,
 * with cascading from the type side, and VersionScriptBus rows refer back here by id_script. Only
 * the id takes part in equality, hashing and toString.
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
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Scripts on the bus database. Name and folder name must each be unique.
 */
@Entity
@Table(name = "scripts", catalog = "jalretor_autobus", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_script"}),
    @UniqueConstraint(columnNames = {"nombre_carpeta_script"})})
@XmlRootElement
@NamedQueries({
    // findAll needs no parameter; findByIdScript needs idScript bound before execution.
    @NamedQuery(name = "ScriptBus.findAll", query = "SELECT a FROM ScriptBus a"),
    @NamedQuery(name = "ScriptBus.findByIdScript", query = "SELECT a FROM ScriptBus a WHERE a.idScript = :idScript")})
public class ScriptBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Basic(optional = false)
    @Column(name = "id_script", nullable = false)
    private Integer idScript;
    // Owning side of TipoScriptBus.scriptBusList: the column id_tipo_script holds the foreign key,
    // so a script's type is changed here, not through the list.
    @JoinColumn(name = "id_tipo_script", referencedColumnName = "id_tipo_script", nullable = false)
    @ManyToOne(optional = false)
    private TipoScriptBus idTipoScript;
    // Required; the 60-character length is a column size that the setter does not enforce.
    @Basic(optional = false)
    @Column(name = "nombre_script", nullable = false, length = 60)
    private String nombreScript;
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_script", nullable = false, length = 60)
    private String nombreCarpetaScript;

    public ScriptBus() {
    }

    // Sets only the id; type and names stay null, so an instance built this way cannot be inserted
    // until they are set.
    public ScriptBus(Integer idScript) {
        this.idScript = idScript;
    }

    public Integer getIdScript() {
        return idScript;
    }

    public void setIdScript(Integer idScript) {
        this.idScript = idScript;
    }

    public TipoScriptBus getIdTipoScript() {
        return idTipoScript;
    }

    public void setIdTipoScript(TipoScriptBus idTipoScript) {
        this.idTipoScript = idTipoScript;
    }

    public String getNombreScript() {
        return nombreScript;
    }

    public void setNombreScript(String nombreScript) {
        this.nombreScript = nombreScript;
    }

    public String getNombreCarpetaScript() {
        return nombreCarpetaScript;
    }

    public void setNombreCarpetaScript(String nombreCarpetaScript) {
        this.nombreCarpetaScript = nombreCarpetaScript;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Id 21 hashes to 21; type and names add nothing.
        hash += (idScript != null ? idScript.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ScriptBus)) {
            return false;
        }
        ScriptBus other = (ScriptBus) object;
        // The same id means equal regardless of type or names; a null id equals only another null
        // id.
        if ((this.idScript == null && other.idScript != null) || (this.idScript != null && !this.idScript.equals(other.idScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "bus.ScriptBus[ idScript=" + idScript + " ]";
    }
}
