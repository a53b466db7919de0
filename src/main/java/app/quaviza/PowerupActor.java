/*
 * EntityActor specialised to Powerup entities, adding no behaviour of its own.
 */
package app.quaviza;

import com.fennorio.onemorebrick.model.Powerup;

public class PowerupActor extends EntityActor<Powerup> {
}
