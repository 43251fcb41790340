/*
 * Forwards the user-data check to the injected repository and returns that Boolean result
 * unchanged.
 */
package app.userdata;

import repository.UserDataRepository;

public final class UserDataFlag {
   public final UserDataRepository userDataRepository;

   public UserDataFlag(UserDataRepository userDataRepository) {
      this.userDataRepository = userDataRepository;
   }

   public final Boolean hasUserData() {
      return this.userDataRepository.hasUserData();
   }
}
