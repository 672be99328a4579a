package synetor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import app.loyalty2.LoyaltyProgramForm
import loyalty.membership.mapping.ZaldaLinMapper

/** The presenter's name for mapping the edited form to the membership model it saves. */
fun ZaldaLinMapper.toModel(form: LoyaltyProgramForm): LoyaltyProgramMembershipModel? = map(form)
