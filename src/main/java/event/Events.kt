package event

import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.entity.ChooseAccountEntity

// Events posted on bus.EventBus. Those without fields only say that something happened.

/** The user signed in. */
class LoginEvent

/** The signed-in user or their data changed. */
class UserChangedEvent

/** An emulator game import finished, so game lists reload. */
class ImportFinishedEvent

/** The home page is to reload its modules. */
class HomeRefreshEvent

/** The home list is to show its scroll hint. */
class HomeScrollHintEvent

/** A shared item was added or removed. */
class ShareChangedEvent

/** A list is to reload from its first page. */
class RefreshEvent

/** A trade payment finished; listeners ask the server for the trade's state. */
class PayResultEvent

/** A game was picked; [type] tells which page asked for it. */
class GameOpenEvent {
    var gameEntity: GameEntity? = null
    var type: Int = 0
}

/** A game account was picked for a trade. */
class ChooseAccountEvent {
    var gameEntity: ChooseAccountEntity? = null
    var accountEntity: ChooseAccountEntity? = null
}
