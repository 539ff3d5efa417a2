/*
 * Wraps a User object passed to the constructor and returned by getUser.
 */
package app.holder;

import de.oblefen.net.common.data.model.User;

public class UserHolder {

  private User user;

  public UserHolder(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }
}
