/*
 * Maps a row of scripts in the jalretor_taller catalog: a generated key, a required link to its
 * TipoScriptWorkshop and two required names of up to 60 characters. The type row is loaded along
 * with the script under JPA's default eager fetch for many-to-one. The unique constraints act
 * through schema generation and, once present in the database, make it refuse a repeated name or
 * folder name when the write is flushed. Equality and hashing use only the key.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop;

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
 * Script row of the workshop. Name and folder name must each be unique.
 */
@Entity
@Table(name = "scripts", catalog = "jalretor_taller", schema = "", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nombre_script"}),
    @UniqueConstraint(columnNames = {"nombre_carpeta_script"})})
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "ScriptWorkshop.findAll", query = "SELECT a FROM ScriptWorkshop a"),
    @NamedQuery(name = "ScriptWorkshop.findByIdScript", query = "SELECT a FROM ScriptWorkshop a WHERE a.idScript = :idScript")})
public class ScriptWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_script", nullable = false)
    private Integer idScript;
    // Required type: the script row cannot be written while this is null, and the type's key is
    // what is stored in id_tipo_script.
    @JoinColumn(name = "id_tipo_script", referencedColumnName = "id_tipo_script", nullable = false)
    @ManyToOne(optional = false)
    private TipoScriptWorkshop idTipoScript;
    // Declared not null, with room for 60 characters.
    @Basic(optional = false)
    @Column(name = "nombre_script", nullable = false, length = 60)
    private String nombreScript;
    // Folder name, under the same 60-character and not-null rules as the script name.
    @Basic(optional = false)
    @Column(name = "nombre_carpeta_script", nullable = false, length = 60)
    private String nombreCarpetaScript;

    public ScriptWorkshop() {
    }

    public Integer getIdScript() {
        return idScript;
    }

    public void setIdScript(Integer idScript) {
        this.idScript = idScript;
    }

    public TipoScriptWorkshop getIdTipoScript() {
        return idTipoScript;
    }

    public void setIdTipoScript(TipoScriptWorkshop idTipoScript) {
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

    // Script 11 hashes to 11; an unsaved script hashes to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idScript != null ? idScript.hashCode() : 0);
        return hash;
    }

    // Type and names are ignored; only the ids decide, and two null ids match.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ScriptWorkshop)) {
            return false;
        }
        ScriptWorkshop other = (ScriptWorkshop) object;
        if ((this.idScript == null && other.idScript != null) || (this.idScript != null && !this.idScript.equals(other.idScript))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "workshop.ScriptWorkshop[ idScript=" + idScript + " ]";
    }
}
