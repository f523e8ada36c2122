/*
 * Describes a reference to one kind of communities entity (topic, group, user, activity or app)
 * together with a list of ids. Static factories fix the type and wrap the ids in a list. The List
 * and varargs factories keep the list they build or receive, while the single-id group, activity
 * and app factories use an immutable one-element list. Readers take the type, the whole list, or
 * just its first id.
 */
package im.getsocial.sdk.communities.impl;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.json.serializer.Key;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EntityRef {

  @Key("type")
  private CommunitiesEntityType type;

  @Key("ids")
  private List<String> ids;

  public EntityRef() {
  }

  public EntityRef(CommunitiesEntityType type, List<String> ids) {
    this.type = type;
    // The list is stored as passed, not copied, so later changes the caller makes to it show
    // through getIds and firstId.
    this.ids = ids;
  }

  public static EntityRef topic(String id) {
    // Arrays.asList with one argument gives a fixed-size one-element list, which resolves to the
    // List overload, not the varargs one.
    return topic(Arrays.asList(id));
  }

  public static EntityRef topic(UserId user) {
    return topic(InternalAccess.idOf(user));
  }

  public static EntityRef topic(List<String> ids) {
    return new EntityRef(CommunitiesEntityType.TOPIC, ids);
  }

  public static EntityRef topic(String... ids) {
    return topic(Arrays.asList(ids));
  }

  public static EntityRef group(String... ids) {
    return group(Arrays.asList(ids));
  }

  public static EntityRef group(List<String> ids) {
    return new EntityRef(CommunitiesEntityType.GROUP, ids);
  }

  public static EntityRef user(UserIdList userIds) {
    return new EntityRef(CommunitiesEntityType.USER, InternalAccess.idList(userIds));
  }

  public static EntityRef group(String id) {
    return new EntityRef(CommunitiesEntityType.GROUP, Collections.singletonList(id));
  }

  public static EntityRef activity(String id) {
    return new EntityRef(CommunitiesEntityType.ACTIVITY, Collections.singletonList(id));
  }

  public static EntityRef app(String id) {
    return new EntityRef(CommunitiesEntityType.APP, Collections.singletonList(id));
  }

  /**
   * Leaves both type and ids null, as the no-argument constructor also does.
   */
  public static EntityRef empty(){
    return new EntityRef(null, null);
  }

  public final String firstId() {
    // An empty id list yields an empty string instead of reaching get(0), which would throw.
    if (ids.isEmpty()) {
      return "";
    } else {
      return ids.get(0);
    }
  }

  public final CommunitiesEntityType getType() {
    return type;
  }

  public final List<String> getIds() {
    return ids;
  }
}
